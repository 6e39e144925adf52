package com.example.ralranex;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ogpida1.ba001";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "BA001";

  public static final int VERSION_CODE = 10;

  public static final String VERSION_NAME = "V1.1.0";

  public static final String[] DOMAIN_URL = new String[] {System.getProperty("ralranex.domain", "https://main-site.example")};;

  public static final String DOMAIN_URL_DEFAULT = "https://main-site.example";

  public static final String SERVER_FIELD = "/player-service";

  public static final String DEFAULT_CS_URL = "https://secure.livechatinc.com/customer/action/open_chat?license_id=YOUR_LICENSE_ID";

  public static final String APP_LANGUAGE = "id";
}
