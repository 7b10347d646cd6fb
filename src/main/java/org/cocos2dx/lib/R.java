package org.cocos2dx.lib;

public final class R {

    private R() {
    }

    public static final class string{

        public static final int done;
        public static final int go;
        public static final int next;
        public static final int search;
        public static final int send;
        private string() {
        }
        static {
            done = 2131427414;
            go = 2131427425;
            next = 2131427437;
            search = 2131427449;
            send = 2131427452;
        }
    }

}
