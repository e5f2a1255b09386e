package com.example.gameweb;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099686;
        public static final int purple_200 = 2131100246;
        public static final int purple_500 = 2131100247;
        public static final int purple_700 = 2131100248;
        public static final int teal_200 = 2131100262;
        public static final int teal_700 = 2131100263;
        public static final int white = 2131100269;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg = 2131230819;

        private drawable() {
        }
    }

    public static final class id {
        public static final int wv_webview = 2131362289;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher2 = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name1 = 2131755038;
        public static final int app_name2 = 2131755039;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_GameWeb = 2131821076;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
