package app.config;

public class UrlProvider implements AppConstants {

    public String getBaseUrl() {
        // Checked on every call, so changing preprod switches the base URL immediately.
        String url = AppConfig.getInstance().preprod ?
                "https://preprod-api.example/" :
                "https://mobile-api.example/";
        // The system property parkstreet.baseUrl, when set, points the app at another backend
        // (such as the local stand-in).
        return System.getProperty("parkstreet.baseUrl", url);
    }
}
