package com.ey.sdk.unity.helper;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int game_view_content_description = 2131624028;

    }

}
