package com.belnorex.tigonvpn.util;

import e.e.e.a.a;
import e.e.e.a.c_2;

import java.util.List;

/**
 * Root holder for the three config sections: update, app and ads. Each is null until it is set.
 */
public class Model {
    @a
    @c_2("update")
    private Update update;
    @a
    @c_2("app")
    private App app;
    @a
    @c_2("ads")
    private Ads ads;

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    /**
     * The nested types are inner, not static, classes. Creating one with new needs an enclosing
     * Model instance.
     */
    public class Ads {

        @a
        @c_2("adUnits")
        private AdUnits adUnits;

        public AdUnits getAdUnits() {
            return adUnits;
        }

        public void setAdUnits(AdUnits adUnits) {
            this.adUnits = adUnits;
        }

    }
    /**
     * Every slot is an object reference and is null until set. Callers must null-check each one
     * before reading its fields.
     */
    public class AdUnits {
        @a
        @c_2("nativeAfterConnect")
        private NativeAfterConnect nativeAfterConnect;
        @a
        @c_2("appOpen")
        private AppOpen appOpen;

       @a
        @c_2("telegram")
        private Telegram telegram;

        @a
        @c_2("webView")
        private WebVieww webView;

        @a
        @c_2("button")
        private Buttonn button;
        @a
        @c_2("afterConnect")
        private AfterConnect afterConnect;
        @a
        @c_2("disconnect")
        private Disconnect disconnect;
        @a
        @c_2("afterSplash")
        private AfterSplash afterSplash;

        public Telegram getTelegram() {
            return telegram;
        }

        public void setTelegram(Telegram telegram) {
            this.telegram = telegram;
        }

        public WebVieww getWebView() {
            return webView;
        }

        public void setWebView(WebVieww webView) {
            this.webView = webView;
        }

        public Buttonn getButton() {
            return button;
        }

        public void setButton(Buttonn button) {
            this.button = button;
        }
        public AfterConnect getAfterConnect() {
            return afterConnect;
        }

        public NativeAfterConnect getNativeAfterConnect() {
            return nativeAfterConnect;
        }

        public void setNativeAfterConnect(NativeAfterConnect nativeAfterConnect) {
            this.nativeAfterConnect = nativeAfterConnect;
        }

        public AppOpen getAppOpen() {
            return appOpen;
        }

        public void setAppOpen(AppOpen appOpen) {
            this.appOpen = appOpen;
        }

        public void setAfterConnect(AfterConnect afterConnect) {
            this.afterConnect = afterConnect;
        }

        public Disconnect getDisconnect() {
            return disconnect;
        }

        public void setDisconnect(Disconnect disconnect) {
            this.disconnect = disconnect;
        }

        public AfterSplash getAfterSplash() {
            return afterSplash;
        }

        public void setAfterSplash(AfterSplash afterSplash) {
            this.afterSplash = afterSplash;
        }

    }
    public class NativeAfterConnect {
        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("type")
        private String type;
        @a
        @c_2("token")
        private String token;

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToken() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        public void setToken(String token) {
            this.token = token;
        }
        
    }
  public class Telegram {

        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("url")
        private String url;

        public boolean isShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
    public class Buttonn {

        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("text")
        private String text;
        @a
        @c_2("url")
        private String url;

        public boolean isShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
  public class WebVieww {

        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("url")
        private String url;

        public boolean isShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
    /**
     * The delay and autoDisconnect fields are primitive longs. They read as 0 when never set,
     * never null.
     */
    public class App {

        @a
        @c_2("appId")
        private String appId;
        @a
        @c_2("connectionDelay")
        private long connectionDelay;
        @a
        @c_2("disconnectDelay")
        private long disconnectDelay;
        @a
        @c_2("splashDelay")
        private long splashDelay;
        @a
        @c_2("autoDisconnect")
        private long autoDisconnect;
        /**
         * Stays null, not an empty list, until setServers is called. Check for null before
         * iterating.
         */
        @a
        @c_2("servers")
        private List<Server> servers = null;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public long getConnectionDelay() {
            return connectionDelay;
        }

        public void setConnectionDelay(long connectionDelay) {
            this.connectionDelay = connectionDelay;
        }

        public long getDisconnectDelay() {
            return disconnectDelay;
        }

        public void setDisconnectDelay(long disconnectDelay) {
            this.disconnectDelay = disconnectDelay;
        }

        public long getSplashDelay() {
            return splashDelay;
        }

        public void setSplashDelay(long splashDelay) {
            this.splashDelay = splashDelay;
        }

        public long getAutoDisconnect() {
            return autoDisconnect;
        }

        public void setAutoDisconnect(long autoDisconnect) {
            this.autoDisconnect = autoDisconnect;
        }

        public List<Server> getServers() {
            return servers;
        }

        public void setServers(List<Server> servers) {
            this.servers = servers;
        }

    }

    /**
     * id is a boxed Integer, so it can be null. Unboxing it into an int throws
     * NullPointerException.
     */
    public class Server {

        @a
        @c_2("name")
        private String name;
        @a
        @c_2("id")
        private Integer id;
        @a
        @c_2("flag")
        private String flag;
        @a
        @c_2("type")
        private String type;
        @a
        @c_2("config")
        private String config;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

    }
    public class AfterSplash {
        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("type")
        private String type;
        @a
        @c_2("token")
        private String token;

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToken() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        public void setToken(String token) {
            this.token = token;
        }
        
    }
    public class AfterConnect {

        @a
        @c_2("load")
        private String load;
        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("url")
        private String url;
        @a
        @c_2("type")
        private String type;
        @a
        @c_2("token")
        private String token;

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
        }

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToken() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        public void setToken(String token) {
            this.token = token;
        }

    }

    public class Disconnect {
        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("type")
        private String type;
        @a
        @c_2("token")
        private String token;

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getToken() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public class AppOpen {
        @a
        @c_2("show")
        private boolean show;
        @a
        @c_2("token")
        private String token;

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getToken() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
    /**
     * All fields are boxed or object types and may be null. Writing if (getForced()) with a null
     * value throws NullPointerException on unboxing.
     */
    public class Update {
        @a
        @c_2("version")
        private Integer version;
        @a
        @c_2("url")
        private String url;
        @a
        @c_2("desc")
        private String desc;
        @a
        @c_2("google")
        private Boolean google;
        @a
        @c_2("forced")
        private Boolean forced;

        public Integer getVersion() {
            return version;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Boolean getGoogle() {
            return google;
        }

        public void setGoogle(Boolean google) {
            this.google = google;
        }

        public Boolean getForced() {
            return forced;
        }

        public void setForced(Boolean forced) {
            this.forced = forced;
        }

    }
}
