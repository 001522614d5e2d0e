package util.cipher;

import com.gemalto.idp.mobile.core.IdpNetworkException;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CharData;
import unnamed.SecureValue;
import unnamed.ServerConfig;
import unnamed.TextAppender;
import unnamed.TextConcat;
import unnamed.TextFinisher;
import util.sdk.core.http.HttpConnector;
import util.sdk.core.logging.Logger;
import util.codec.SecureBytes;
import util.codec.EncodedText;

class CookieFetcher
extends Thread {
    private static char[] stringTable;
    private static byte[] methodKeys = null;
    private static int methodKeySeed;
    private static long stringKey;
    static CookieManager cookieManager;
    private Runnable callback;
    private ServerConfig serverUrl;
    private String[] mapKeys;
    private SecureValue endpoint;
    private List<HttpCookie> cookies;
    private String targetUrl;
    private String responseText;
    private int errorCode;
    private String statusMessage;
    private Hashtable<String, String> headers;
    private String cookieHeader;
    boolean secureMode;
    private Map<String, SecureValue> settings;

    static {
        CookieFetcher.initMethodKeys();
        CookieFetcher.initStringTable();
        cookieManager = null;
    }

    public CookieFetcher(boolean validate, ServerConfig serverurl) {
        this.serverUrl = null;
        this.mapKeys = new String[]{CookieFetcher.decodeString(16, '\u899d', 0).intern(), CookieFetcher.decodeString(12, '\u0000', 16).intern(), CookieFetcher.decodeString(10, '\u0000', 28).intern(), CookieFetcher.decodeString(6, '\ue519', 38).intern()};
        this.endpoint = null;
        this.cookies = null;
        this.targetUrl = null;
        this.responseText = "";
        this.errorCode = 0;
        this.statusMessage = CookieFetcher.decodeString(2, '\u50ba', 44).intern();
        this.headers = null;
        this.cookieHeader = null;
        this.secureMode = validate;
        this.settings = new HashMap<>();
        this.settings.put(CookieFetcher.decodeString(10, '\u0000', 28).intern(), new EncodedText(CookieFetcher.decodeString(39, '\u0000', 46).intern()));
        this.settings.put(CookieFetcher.decodeString(16, '\u899d', 0).intern(), new EncodedText(CookieFetcher.decodeString(5, '\u1788', 85).intern()));
        this.settings.put(CookieFetcher.decodeString(10, '\u0000', 90).intern(), new EncodedText(CookieFetcher.decodeString(10, '\u0000', 100).intern()));
        this.serverUrl = serverurl;
        this.setUsedDigests();
    }

    private boolean loadCookies() {
        try {
            errorCode = 1;
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(16, '\u2672', 512).intern());
            if (endpoint != null) {
                String[] keys = mapKeys;
                for (String key : keys) {
                    // every required setting has to hold a non-blank value
                    if (settings.get(key) == null || isBlank(settings.get(key).toString())) {
                        StringBuilder builder = new StringBuilder();
                        statusMessage = TextConcat.concat(decodeString(20, '\ud859', 543), builder, key);
                        return false;
                    }
                }
                errorCode = 0;
                Class doneClass;
                try {
                    byte[] nameBytes = methodKeys;
                    byte first = nameBytes[4];
                    doneClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(false, doneClass, decodeString(19, '\0', 563).intern());
                return true;
            }
            statusMessage = decodeString(15, '\0', 528).intern();
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void setUsedDigests() {
        if (cookieManager == null) {
            (cookieManager = new CookieManager()).setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
        }
    }

    private static String decodeString(int length, char mask, int offset) {
        char[] cs = new char[length];
        int i = 0;
        while (i < length) {
            cs[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ mask);
            i++;
        }
        return new String(cs);
    }

    public static void initStringTable() {
        stringKey = -4326401670903063778L;
        char[] cs = new char[655];
        CharData.decodeInto("",
                "ISO-8859-1", cs, 0, 655);
        stringTable = cs;
    }

    @Override
    public void run() {
        try {
            Class startClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                String name = decodeMethodName(first, nameBytes[10], first);
                startClass = (Class) Object.class.getMethod(name, null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, startClass, decodeString(14, '\u332c', 316).intern());
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // an interrupted wait simply goes on with the request
            }
            if (!loadCookies()) {
                Class failClass;
                try {
                    byte[] nameBytes = methodKeys;
                    byte first = nameBytes[4];
                    failClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(false, failClass, decodeString(24, '\u96b2', 330).intern());
                if (callback != null) {
                    Class callbackClass;
                    try {
                        byte[] nameBytes = methodKeys;
                        byte first = nameBytes[4];
                        callbackClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Logger.log(false, callbackClass, decodeString(21, '\0', 354).intern());
                    callback.run();
                }
                return;
            }
            HttpConnector connector = new HttpConnector(settings, serverUrl);
            byte[] bytes;
            Class settingsClass;
            try {
                bytes = methodKeys;
                byte first = bytes[4];
                settingsClass = (Class) Object.class.getMethod(decodeMethodName(first, bytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Map<String, SecureValue> map = settings;
            byte nameKey = (byte) 13;
            String settingsText;
            try {
                byte first = bytes[4];
                settingsText = (String) Object.class.getMethod(decodeMethodName(nameKey, first, first), null).invoke(map, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, settingsClass, settingsText);
            if (targetUrl == null) {
                errorCode = 4;
                statusMessage = decodeString(20, '\0', 475).intern();
                throw new IllegalArgumentException(decodeString(20, '\0', 475).intern());
            }
            SecureBytes response = null;
            try {
                response = connector.send(new URL(endpoint.toString()), targetUrl);
                Class requestClass;
                try {
                    byte first = bytes[4];
                    requestClass = (Class) Object.class.getMethod(decodeMethodName(first, bytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(false, requestClass, targetUrl);
                readHeaders(connector);
                Class headerClass;
                try {
                    byte first = bytes[4];
                    headerClass = (Class) Object.class.getMethod(decodeMethodName(first, bytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(false, headerClass, headers.toString());
                responseText = new String(response.toByteArray(), decodeString(8, '\0', 375).intern());
                Class responseClass;
                try {
                    byte first = bytes[4];
                    responseClass = (Class) Object.class.getMethod(decodeMethodName(first, bytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(false, responseClass, responseText);
                flagErrorUrl(responseText);
            } catch (IdpNetworkException networkError) {
                byte[] errorBytes;
                Class errorClass;
                try {
                    errorBytes = methodKeys;
                    byte first = errorBytes[4];
                    errorClass = (Class) Object.class.getMethod(decodeMethodName(first, errorBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(true, errorClass, decodeString(29, '\ue9f9', 383).intern() + networkError);
                errorCode = 2;
                String description;
                try {
                    Class exceptionClass = IdpNetworkException.class;
                    byte first = errorBytes[4];
                    description = (String) exceptionClass.getMethod(decodeMethodName(nameKey, first, first), null).invoke(networkError, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                statusMessage = description;
            } catch (IOException ioError) {
                byte[] errorBytes;
                Class errorClass;
                try {
                    errorBytes = methodKeys;
                    byte first = errorBytes[4];
                    errorClass = (Class) Object.class.getMethod(decodeMethodName(first, errorBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(true, errorClass, decodeString(29, '\ue9f9', 383).intern() + ioError);
                errorCode = 2;
                String description;
                try {
                    Class exceptionClass = IOException.class;
                    byte first = errorBytes[4];
                    description = (String) exceptionClass.getMethod(decodeMethodName(nameKey, first, first), null).invoke(ioError, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                statusMessage = description;
            } catch (SecurityException securityError) {
                byte[] errorBytes;
                Class errorClass;
                try {
                    errorBytes = methodKeys;
                    byte first = errorBytes[4];
                    errorClass = (Class) Object.class.getMethod(decodeMethodName(first, errorBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(true, errorClass, decodeString(33, '\0', 412).intern() + securityError);
                errorCode = 3;
                String description;
                try {
                    Class exceptionClass = SecurityException.class;
                    byte first = errorBytes[4];
                    description = (String) exceptionClass.getMethod(decodeMethodName(nameKey, first, first), null).invoke(securityError, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                statusMessage = description;
            } catch (Exception error) {
                byte[] errorBytes;
                Class errorClass;
                try {
                    errorBytes = methodKeys;
                    byte first = errorBytes[4];
                    errorClass = (Class) Object.class.getMethod(decodeMethodName(first, errorBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(true, errorClass, decodeString(30, '\0', 445).intern() + error);
                errorCode = 4;
                String description;
                try {
                    Class exceptionClass = Exception.class;
                    byte first = errorBytes[4];
                    description = (String) exceptionClass.getMethod(decodeMethodName(nameKey, first, first), null).invoke(error, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                statusMessage = description;
            } finally {
                if (response != null) {
                    response.wipe();
                }
            }
            Runnable runnable = callback;
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void setUsername(String username) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(16, '\u5e2a', 175).intern() + username);
            if (username != null) {
                if (username.length() > 0) {
                    this.settings.put(decodeString(12, '\0', 16).intern(), new EncodedText(username));
                }
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public void setAccept(String accept) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(11, '\0', 241).intern() + accept);
            if (accept != null) {
                if (accept.length() > 0) {
                    this.settings.put(decodeString(6, '\0', 252).intern(), new EncodedText(accept));
                }
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public void setUrl(String targetUrl) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(9, '\0', 202).intern() + targetUrl);
            this.targetUrl = targetUrl;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public void setToken(String credentials) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String text = decodeString(11, '\u7160', 191).intern();
            Logger.log(false, ownerClass, text);
            if (credentials != null) {
                if (credentials.length() > 0) {
                    this.settings.put(decodeString(6, '\ue519', 38).intern(), new EncodedText(credentials));
                }
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public Hashtable<String, String> getHeaders() {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(19, '\u1d76', 297).intern());
            return headers;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    private void flagErrorUrl(String response) {
        try {
            if (response.toLowerCase(Locale.US).contains(decodeString(6, '\ub18b', 582).intern())
                    || response.toLowerCase(Locale.US).contains(decodeString(7, '\0', 588).intern())) {
                Class ownerClass;
                try {
                    byte[] nameBytes = methodKeys;
                    byte first = nameBytes[4];
                    ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Logger.log(true, ownerClass, decodeString(35, '\udc4a', 595).intern() + response);
                errorCode = 3;
                statusMessage = decodeString(25, '\u6539', 630).intern();
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public ArrayList<HttpCookie> getCookies() {
        try {
            URI uri = new URI(endpoint.toString());
            List<HttpCookie> list = cookieManager.getCookieStore().get(uri);
            ArrayList<HttpCookie> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                result.add(list.get(i));
            }
            return result;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public String getCookieHeader() {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(15, '\ua8db', 282).intern());
            return cookieHeader;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public String getResponseText() {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(9, '\u485e', 273).intern() + responseText);
            return responseText;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public void setCookies(List<HttpCookie> list) {
        try {
            cookies = list;
            if (list != null && cookies.size() > 0) {
                for (int i = 0; i < cookies.size(); i++) {
                    HttpCookie cookie = cookies.get(i);
                    Class ownerClass;
                    try {
                        byte[] nameBytes = methodKeys;
                        byte first = nameBytes[4];
                        ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Logger.log(false, ownerClass,
                            decodeString(33, '\ueea8', 110).intern() + cookie.toString() + decodeString(7, '\0', 143).intern()
                            + cookie.getPath() + decodeString(10, '\0', 150).intern());
                    StringBuilder builder = new StringBuilder().append(cookie.toString())
                            .append(decodeString(1, '\0', 160).intern()).append(cookie.getPath());
                    String value = TextFinisher.appendAndBuild(decodeString(10, '\0', 150), builder);
                    settings.put(decodeString(6, '\0', 161).intern(), new EncodedText(value));
                }
            } else {
                remove();
                cookies = null;
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public void clear(Runnable noteRespo) {
        callback = noteRespo;
    }

    public void setEndpoint(SecureValue endpoint) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(8, '\ue2b3', 167).intern() + endpoint);
            this.endpoint = endpoint;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    private boolean isBlank(String key) {
        if (key != null) {
            String string = key.trim();
            if (string.length() != 0) {
                return false;
            }
        }
        return true;
    }

    public void setClientValue(String value) {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(17, '\u4cd9', 211).intern() + value);
            if (value != null) {
                if (value.length() > 0) {
                    this.settings.put(decodeString(13, '\0', 228).intern(), new EncodedText(value));
                }
            }
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    public int getErrorCode() {
        try {
            Class ownerClass;
            try {
                byte[] nameBytes = methodKeys;
                byte first = nameBytes[4];
                ownerClass = (Class) Object.class.getMethod(decodeMethodName(first, nameBytes[10], first), null).invoke(this, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Logger.log(false, ownerClass, decodeString(15, '\uc056', 258).intern() + errorCode);
            int n2 = this.errorCode;
            return n2;
        } catch (Throwable throwable) {
            throw CookieFetcher.rethrow(throwable);
        }
    }

    private void readHeaders(HttpConnector connector) {
        Map<String, List<String>> map = connector.getResponseHeaders();
        headers = new Hashtable<>();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            List<String> values = map.get(name);
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                if (name != null && value != null) {
                    headers.put(name.toLowerCase(Locale.US), value);
                    StringBuilder builder = new StringBuilder();
                    builder.append(cookieHeader);
                    TextAppender.appendPair(decodeString(8, '\0', 495), builder, name);
                    TextAppender.appendPair(decodeString(8, '\u7ce3', 503), builder, value);
                    cookieHeader = TextFinisher.appendAndBuild(decodeString(1, '\ucc7e', 511), builder);
                }
            }
        }
    }

    private void remove() {
        CookieFetcher.cookieManager.getCookieStore().removeAll();
    }

    private static void initMethodKeys() {
        methodKeys = new byte[]{};
        methodKeySeed = 236;
    }

    private static String decodeMethodName(short s, byte b2, byte b3) {
        int index = 18 - b2 * 7;
        int length = 8 - b3 * 2;
        byte[] keys = CookieFetcher.methodKeys;
        int value = s + 103;
        byte[] byArray = new byte[length];
        int n = 0;
        if (keys == null) {
            index++;
            value = value + length - 2;
        }
        while (true) {
            byArray[n] = (byte) value;
            if (++n == length) {
                return new String(byArray, 0);
            }
            byte step = keys[index];
            index++;
            value = value + step - 2;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
