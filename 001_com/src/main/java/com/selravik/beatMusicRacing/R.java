package com.selravik.beatMusicRacing;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ug_app_icon = 2131165644;

    }

    public static final class string {
        private string() {}

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131623986;

        public static int default_web_client_id = 2131624006;

        public static int gcm_defaultSenderId = 2131624029;

        public static int google_api_key = 2131624030;

        public static int google_app_id = 2131624031;

        public static int google_crash_reporting_api_key = 2131624032;

        public static int google_storage_bucket = 2131624033;

        public static int project_id = 2131624097;

        public static int ug_channel_app_name = 2131624230;

        public static int ug_df_exclude_br_de_es_fr_gb_id_in_jp_kr_mx_my_ph_th_tr_us_vn = 2131624231;

        public static int ug_df_fmd5_f845a1cd146610027b212201dfd9e9c0 = 2131624232;

        public static int ug_df_include_ao_br_cv_gw_mz_pt = 2131624233;

        public static int ug_df_include_at_ch_de = 2131624234;

        public static int ug_df_include_by_ru_ua_uz = 2131624235;

        public static int ug_df_include_dz_eg_sa = 2131624236;

        public static int ug_df_include_es = 2131624237;

        public static int ug_df_include_fr = 2131624238;

        public static int ug_df_include_gb = 2131624239;

        public static int ug_df_include_id = 2131624240;

        public static int ug_df_include_in = 2131624241;

        public static int ug_df_include_it = 2131624242;

        public static int ug_df_include_jp = 2131624243;

        public static int ug_df_include_kr = 2131624244;

        public static int ug_df_include_kz = 2131624245;

        public static int ug_df_include_my = 2131624246;

        public static int ug_df_include_ph = 2131624247;

        public static int ug_df_include_pl = 2131624248;

        public static int ug_df_include_pt = 2131624249;

        public static int ug_df_include_ro = 2131624250;

        public static int ug_df_include_th = 2131624251;

        public static int ug_df_include_tr = 2131624252;

        public static int ug_df_include_us = 2131624253;

        public static int ug_df_include_vn = 2131624254;

        public static int ug_df_include_za = 2131624255;

    }

}
