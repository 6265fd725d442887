package fr.dorvozo.spotpeche;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black_green = 0x7f060022;
        public static int button_green = 0x7f060029;
        public static int line_green = 0x7f060043;
        public static int panel_green = 0x7f060052;
        public static int soft_green = 0x7f060061;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int award_cup_realistic = 0x7f080056;
        public static int award_fish_realistic = 0x7f080057;
        public static int fish_carp = 0x7f080075;
        public static int fish_fischerie = 0x7f080076;
        public static int fish_whitefish = 0x7f080077;
        public static int ic_notification = 0x7f080080;
        public static int ic_notification_cup = 0x7f080081;
        public static int spotpeche_background = 0x7f08008f;
        public static int spotpeche_banner = 0x7f080090;
        public static int spotpeche_poster_logo = 0x7f080091;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0d0000;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0f001c;
        public static int gcm_defaultSenderId = 0x7f0f0040;
        public static int google_api_key = 0x7f0f0044;
        public static int google_app_id = 0x7f0f0045;
        public static int google_crash_reporting_api_key = 0x7f0f0046;
        public static int google_storage_bucket = 0x7f0f0047;
        public static int project_id = 0x7f0f0048;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f100005;
    }

    public static final class xml {
        private xml() {
        }

        public static int update_paths = 0x7f120000;
    }
}
