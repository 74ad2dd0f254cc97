package com.quasanor.weapon;


public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int blank=0x7f020001;
        public static final int fire=0x7f020002;
        public static final int fire_pressed=0x7f020003;
        public static final int head_01=0x7f020004;
        public static final int head_02=0x7f020005;
        public static final int head_03=0x7f020006;
        public static final int head_04=0x7f020007;
        public static final int head_05=0x7f020008;
        public static final int head_06=0x7f020009;
        public static final int head_07=0x7f02000a;
        public static final int head_08=0x7f02000b;
        public static final int head_09=0x7f02000c;
        public static final int icon=0x7f02000d;
        public static final int p_01=0x7f02000e;
        public static final int p_02=0x7f02000f;
        public static final int p_03=0x7f020010;
        public static final int p_04=0x7f020011;
        public static final int p_05=0x7f020012;
        public static final int p_06=0x7f020013;
        public static final int p_07=0x7f020014;
        public static final int p_08=0x7f020015;
        public static final int p_09=0x7f020016;
        public static final int shelf=0x7f020017;
        public static final int title=0x7f020018;
        public static final int title_en=0x7f020019;
        public static final int touch=0x7f02001a;
    }
    public static final class id {
        public static final int fire=0x7f050017;
        public static final int iv_title=0x7f050000;
        public static final int iv_weapon=0x7f050016;
        public static final int shelf_1=0x7f050001;
        public static final int shelf_2=0x7f050008;
        public static final int shelf_3=0x7f05000f;
        public static final int t1=0x7f050002;
        public static final int t2=0x7f050003;
        public static final int t3=0x7f050004;
        public static final int t4=0x7f050009;
        public static final int t5=0x7f05000a;
        public static final int t6=0x7f05000b;
        public static final int t7=0x7f050010;
        public static final int t8=0x7f050011;
        public static final int t9=0x7f050012;
        public static final int weapon_1=0x7f050005;
        public static final int weapon_2=0x7f050006;
        public static final int weapon_3=0x7f050007;
        public static final int weapon_4=0x7f05000c;
        public static final int weapon_5=0x7f05000d;
        public static final int weapon_6=0x7f05000e;
        public static final int weapon_7=0x7f050013;
        public static final int weapon_8=0x7f050014;
        public static final int weapon_9=0x7f050015;
        public static final int weapon_ll_ad=0x7f050018;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int weapon=0x7f030001;
    }
    public static final class raw {
        public static final int s01_2=0x7f040000;
        public static final int s02_2=0x7f040001;
        public static final int s03_2=0x7f040002;
        public static final int s04_2=0x7f040003;
        public static final int s05_2=0x7f040004;
        public static final int s06_2=0x7f040005;
        public static final int s07_2=0x7f040006;
        public static final int s08_2=0x7f040007;
        public static final int s09_2=0x7f040008;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int settings=0x7f060002;
        public static final int vibration=0x7f060003;
        public static final int vibration_off=0x7f060005;
        public static final int vibration_on=0x7f060004;
    }
    public static final class xml {
        public static final int settings=0x7f070000;
    }
}
