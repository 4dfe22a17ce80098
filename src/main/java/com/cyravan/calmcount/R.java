package com.cyravan.calmcount;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int im_1=0x7f020001;
        public static final int im_10=0x7f020002;
        public static final int im_2=0x7f020003;
        public static final int im_3=0x7f020004;
        public static final int im_4=0x7f020005;
        public static final int im_5=0x7f020006;
        public static final int im_6=0x7f020007;
        public static final int im_7=0x7f020008;
        public static final int im_8=0x7f020009;
        public static final int im_9=0x7f02000a;
        public static final int smiley=0x7f02000b;
    }
    public static final class id {
        public static final int im=0x7f060000;
        public static final int text=0x7f060001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int laugh=0x7f040000;
        public static final int soundtrack=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
