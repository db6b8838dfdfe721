/*
 * Produces the encoded query string and the MD5 sign for one request from a map the caller fills.
 * Both public methods first write the common keys into that map, which changes the caller's map,
 * and then walk it with join. getMapParam URL-encodes keys and values, while the sign uses them
 * raw.
 */
package com.cydevia.cn.app.sign_util;

import android.content.Context;

import com.cydevia.cn.app.util.AppUtils;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.util.VersionUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Query string and sign of a request. Both add the common parameters (source, version, terminal)
 * to the caller's map and walk it in its iteration order, so the sign covers exactly the pairs sent.
 * sign = lowercase hex MD5 (UTF-8) of "k1=v1&k2=v2...&appKey=APPKEY", values not encoded.
 */
public class ParamUtil {

    private static void putCommon(Map<String, String> map, Context context) {
        // Overwrites any caller value under these keys. Putting a key again on a LinkedHashMap
        // keeps its first position, so both calls walk the same order.
        map.put("source", "2");
        map.put("version", VersionUtil.getAndroidNumVersion(context));
        map.put("terminal", AppUtils.getPesudoUniqueID());
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // A null value is joined as an empty string, so "k=" is both sent and signed.
            String v = e.getValue() == null ? "" : e.getValue();
            sb.append(encode ? encode(e.getKey()) : e.getKey()).append('=').append(encode ? encode(v) : v);
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMapParam(Map<String, String> map, Context context) {
        putCommon(map, context);
        return join(map, true);
    }

    public static String getCommonParamSign(Map<String, String> map, Context context) {
        putCommon(map, context);
        String appKey = PreferUtils.getString(context, "appKey");
        // With map {source=2, version=1.0, terminal=T} and appKey K, the signed text is
        // "source=2&version=1.0&terminal=T&appKey=K". A missing appKey leaves "appKey=".
        String plain = join(map, false) + "&appKey=" + (appKey == null ? "" : appKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff makes each byte unsigned, so %02x prints two digits; the 16-byte
            // digest gives 32 characters.
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
