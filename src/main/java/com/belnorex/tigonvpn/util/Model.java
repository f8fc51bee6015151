/*
 * Plain data classes that Gson fills from a remote JSON document with three top-level keys,
 * "update", "app" and "ads". Each field is bound to its JSON key by @SerializedName and marked
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still maps every field here.
 * Nested objects are non-static inner classes, reached from the root through getters, for example
 * getAds().getAdUnits().getAppOpen(). A key missing from the JSON leaves its field at the Java
 * default: null for objects, lists, Integer and Boolean, false for boolean and 0 for long. Callers
 * must null-check each level before going deeper.
 */
package com.belnorex.tigonvpn.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the document. Each of its three sections is null when the JSON lacks that key, so
 * getUpdate(), getApp() and getAds() may all return null.
 */
public class Model {
    /**
     * Version-check data from the "update" object.
     */
    @Expose
    @SerializedName("update")
    private Update update;
    /**
     * App-wide numeric settings and the server list from the "app" object.
     */
    @Expose
    @SerializedName("app")
    private App app;
    /**
     * Ad placement settings from the "ads" object, which holds only an "adUnits" wrapper.
     */
    @Expose
    @SerializedName("ads")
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
     * Wrapper that exists only because the JSON nests the placements one level down, as "ads":
     * {"adUnits": {...}}.
     */
    public class Ads {

        @Expose
        @SerializedName("adUnits")
        private AdUnits adUnits;

        public AdUnits getAdUnits() {
            return adUnits;
        }

        public void setAdUnits(AdUnits adUnits) {
            this.adUnits = adUnits;
        }

    }
    /**
     * One field per placement, eight in all, each read from the key of the same name inside
     * "adUnits". Any placement absent from the JSON stays null.
     */
    public class AdUnits {
        @Expose
        @SerializedName("nativeAfterConnect")
        private NativeAfterConnect nativeAfterConnect;
        @Expose
        @SerializedName("appOpen")
        private AppOpen appOpen;

       @Expose
        @SerializedName("telegram")
        private Telegram telegram;

        @Expose
        @SerializedName("webView")
        private WebVieww webView;

        /**
         * Bound to the "button" key. The field name and the Buttonn type can change without
         * breaking parsing, but the JSON key cannot.
         */
        @Expose
        @SerializedName("button")
        private Buttonn button;
        @Expose
        @SerializedName("afterConnect")
        private AfterConnect afterConnect;
        @Expose
        @SerializedName("disconnect")
        private Disconnect disconnect;
        @Expose
        @SerializedName("afterSplash")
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
    /**
     * Placement read from "nativeAfterConnect", with show, type and token keys. The setters store
     * whatever value they are given without checks.
     */
    public class NativeAfterConnect {
        @Expose
        @SerializedName("show")
        private boolean show;
        /**
         * Free-form string; nothing in this class limits which values it can hold.
         */
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("token")
        private String token;

        public boolean getShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Returns the parsed "type" string as is, or null when the key was absent.
         */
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
  /**
   * Link placement read from "telegram", holding a show flag and a url string.
   */
  public class Telegram {

        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("url")
        private String url;

        public boolean isShow() {
            return false;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Returns the raw "url" string. Nothing here checks that it parses as a URI, and it is
         * null if the key was missing.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
    /**
     * Link button placement read from "button", holding a show flag, the label text and the target
     * url.
     */
    public class Buttonn {

        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("text")
        private String text;
        @Expose
        @SerializedName("url")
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
  /**
   * Link placement read from "webView", holding a show flag and a url string.
   */
  public class WebVieww {

        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("url")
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
     * App settings: an id string, four long values and the list of servers.
     */
    public class App {

        @Expose
        @SerializedName("appId")
        private String appId;
        /**
         * A JSON number such as 3000 lands here as 3000L. A missing key gives 0, so a reader
         * cannot tell an absent value from an explicit zero.
         */
        @Expose
        @SerializedName("connectionDelay")
        private long connectionDelay;
        /**
         * Same rule as connectionDelay: a missing key gives 0, as it does for splashDelay and
         * autoDisconnect below.
         */
        @Expose
        @SerializedName("disconnectDelay")
        private long disconnectDelay;
        @Expose
        @SerializedName("splashDelay")
        private long splashDelay;
        @Expose
        @SerializedName("autoDisconnect")
        private long autoDisconnect;
        /**
         * Stays null when the JSON has no "servers" array, while an empty array gives an empty
         * list, so code iterating it must handle both cases.
         */
        @Expose
        @SerializedName("servers")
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

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getServers().
         */
        public void setServers(List<Server> servers) {
            this.servers = servers;
        }

    }

    /**
     * One entry from the "servers" array.
     */
    public class Server {

        @Expose
        @SerializedName("name")
        private String name;
        /**
         * Boxed so a missing "id" stays null; unboxing it into an int in that case throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("flag")
        private String flag;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Holds the raw "config" string; any parsing of it happens outside this class.
         */
        @Expose
        @SerializedName("config")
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
    /**
     * Placement read from "afterSplash", with show, type and token keys.
     */
    public class AfterSplash {
        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("token")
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
    /**
     * Placement read from "afterConnect". Besides the show, type and token keys the other ad
     * placements have, it also carries a "load" string and a url.
     */
    public class AfterConnect {

        /**
         * Kept as a String; whatever its value means is decided by the code that reads it.
         */
        @Expose
        @SerializedName("load")
        private String load;
        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("token")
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

    /**
     * Placement read from "disconnect", with show, type and token keys.
     */
    public class Disconnect {
        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("token")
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

    /**
     * Placement read from "appOpen", with only show and token keys.
     */
    public class AppOpen {
        @Expose
        @SerializedName("show")
        private boolean show;
        @Expose
        @SerializedName("token")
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
     * Update notice holding a version number, a url, a description and two Boolean flags.
     */
    public class Update {
        /**
         * Integer, so an absent "version" is null rather than 0. Comparing it with an int unboxes
         * it and throws NullPointerException in that case.
         */
        @Expose
        @SerializedName("version")
        private Integer version;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("desc")
        private String desc;
        /**
         * google and forced are boxed Booleans with three states: true, false, or null when the
         * key is absent. Writing if (getForced()) throws NullPointerException when it is null,
         * while Boolean.TRUE.equals(getForced()) treats null as false.
         */
        @Expose
        @SerializedName("google")
        private Boolean google;
        @Expose
        @SerializedName("forced")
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
