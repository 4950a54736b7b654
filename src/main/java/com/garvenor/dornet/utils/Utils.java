/*
 * Holds stateless helpers for the UI and network code: text decoding, connectivity and telephony
 * checks, RSA signing of navigation route links, lookup tables from entity or filter keys to icons
 * and labels, and dp-to-pixel conversion. Most members are static. getVehGroupName and UNREADED
 * belong to an instance. The only stored data read here is the vehicle group list in the Paper
 * default book.
 */
package com.garvenor.dornet.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import com.garvenor.dornet.R;
import com.garvenor.dornet.data.api.model.BaseModel;
import com.garvenor.dornet.data.api.model.VehGroup;

import io.paperdb.Paper;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;

public class Utils {

    /**
     * Decodes HTML twice, so one level of escaped markup is also resolved. For example,
     * "&amp;amp;" becomes "&amp;" after the first pass and "&" after the second.
     */
    public static String parseText(String str) {
            str = Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT).toString();
            return  Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT).toString();
    }

    /**
     * Date.toString uses the platform's fixed English layout in the default time zone, so the
     * result is not localised.
     */
    public static String dateToString() {
        Date date = new Date();
        return date.toString();
    }

    // Check internet connection
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A device with no active network gets null from the manager, and that gives false. A
        // network that is still connecting counts as online.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public static boolean ifHasCallFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static String sha256rsa(String privateKey, String data) throws SecurityException {
        // Removes marker lines of the form -----WORD PRIVATE KEY----- and all whitespace, so a PEM
        // block becomes bare Base64 that decodes to PKCS#8 key bytes.
        privateKey = privateKey.replaceAll("-----\\w+ PRIVATE KEY-----", "").replaceAll("\\s", "");
        try {
            byte[] privateBytes = Base64.decode(privateKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateBytes);
            Signature signer = Signature.getInstance("SHA256withRSA");
            PrivateKey key = keyFactory.generatePrivate(keySpec);
            signer.initSign(key);
            // getBytes uses the platform default charset, so the signed bytes follow that
            // encoding.
            signer.update(data.getBytes());
            byte[] cipherData = signer.sign();
            // NO_WRAP keeps the signature on one line, and it can then be a query parameter.
            return Base64.encodeToString(cipherData, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any key, decoding or signing error becomes this unchecked exception, so buildRoute
            // passes it on to its caller.
            throw new SecurityException("Error calculating cipher data. SIC!");
        }
    }
    public static Uri buildRoute(String key, BaseModel bm){
        // appendQueryParameter encodes the values. Parameter order matters because the signature
        // is computed over this exact string.
        Uri uri= Uri.parse("yandexnavi://build_route_on_map").buildUpon()
                .appendQueryParameter("lat_to", bm.getLattitude())
                .appendQueryParameter("lon_to", bm.getLongtitude())
                .appendQueryParameter("client","147")
                .build();
        // The signature covers the link before its own parameter is added. Any parameter appended
        // after this step would not be part of the signed text.
        uri=uri.buildUpon().appendQueryParameter("signature", sha256rsa(key,uri.toString()) ).build();
        return uri;
    }

    public String getVehGroupName(int veh_id) {
        String groupName = "";
        // A missing "veh_groups" entry reads as an empty list, and then the result is "".
        ArrayList<VehGroup> groups = Paper.book().read("veh_groups", new ArrayList<VehGroup>());
        for (VehGroup group : groups) {
            // The loop does not stop at a match, so when several groups share an id the last one
            // wins.
            if (group.getGroupId() == veh_id) {
                groupName = group.getGroupName();
            }
        }
        return groupName;
    }

    public static int getHistoryPointIcon(String entityType){
        // The night icons are used only when night mode is set explicitly to YES. Follow-system
        // and other modes get the day set. A null entityType throws in the switch.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            switch (entityType) {
                case "w":
                    return R.drawable.ic_history_wash_night;
                case "cafe":
                    return R.drawable.ic_history_cafe_night;
                case "t":
                    return R.drawable.ic_history_tyre_night;
                case "s":
                    return R.drawable.ic_history_shop_night;
                case "m":
                    return R.drawable.ic_history_mail_night;
                case "p":
                    return R.drawable.ic_history_parking_night;
                case "r":
                    return R.drawable.ic_history_tent_night;
                case "store":
                    // "store" and "shower" return the same drawable in both modes.
                    return R.drawable.ic_history_shop;
                case "laundry":
                    return R.drawable.ic_laundry_history_black;
                case "shower":
                    return R.drawable.ic_shower_history;
            }
        }
        else{
            switch (entityType) {
                case "w":
                    return R.drawable.ic_history_wash;
                case "cafe":
                    return R.drawable.ic_history_cafe;
                case "t":
                    return R.drawable.ic_history_tyre;
                case "s":
                    return R.drawable.ic_history_shop;
                case "m":
                    return R.drawable.ic_history_mail;
                case "p":
                    return R.drawable.ic_history_parking;
                case "r":
                    return R.drawable.ic_history_tent;
                case "store":
                    return R.drawable.ic_history_shop;
                case "laundry":
                    return R.drawable.ic_laundry_history;
                case "shower":
                    return R.drawable.ic_shower_history;
            }
        }


        // Any key that is not in the chosen switch falls through to this default icon.
        return  R.drawable.ic_launcher_test;
    }

    public boolean UNREADED = false; //if we have unreaded message
    public static int getValueInDP(Context context, int value) {
        // Converts a dp value to pixels with the screen density, and the cast truncates. For
        // example, 10 dp at density 2.75 gives 27.5 and then 27.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
        return dp;
    }


    public static String getSubFilterName(String filterString){
        // Maps a filter key to its display label. "default" gives the all-items label, a key that
        // is not listed gives "", and a null key throws in the switch.
        switch(filterString){
            case "wash_tank": return "С мойкой цистерны внутри";
            case "steaming_tank": return "С пропаркой цистерн";
            case "hotel": return "Гостиница";
            case "cafe": return "Кафе";
            case "wc": return "Туалет";
            case "laundry": return "Стирка";
            case "hot_repair": return "С горячим ремонтом";
            case "wifi": return "Вайфай";
            case "spareparts_store": return "Магазин запчастей";
            case "warm_up": return "Отогрев машины";
            case "shower": return "Душ";
            case "sauna": return "Баня";
            case "barrier": return "Шлагбаум";
            case "asphalt": return "Асфальт";
            case "cctv": return "Видеонаблюдение";
            case "fence": return "Ограждение";
            case "lcv": return "Мойка малотоннажных ТС";
            case "lcv1416": return "Сервис малотоннажных 14\"-16\"";
            case "tire_fitting": return "Шиномонтаж";
            case "truck_wash": return "Мойка грузовиков";
            case "cabin_dry_clean": return "С химчисткой салона";
            case "sanitary_trailer": return "С сан.обработкой прицепов";
            case "regrooving": return "С нарезкой протектора";
            case "sells_tires_rims": return "С продажей шин и дисков";
            case "grocery_store": return "Магазин продуктов";
            case "balancing": return "С балансировкой";
            case "default": return "Все";
        }
        return "";
    }

}
