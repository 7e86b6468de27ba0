package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class id_2 {
        public static int compose_prefetch_scheduler = 2131427664;

        private id_2() {
        }
    }

    public static final class string {
        public static int androidx_compose_foundation_autofill = 2132017206;
        public static int tooltip_description = 2132019303;
        public static int tooltip_label = 2132019304;

        private string() {
        }
    }
}
