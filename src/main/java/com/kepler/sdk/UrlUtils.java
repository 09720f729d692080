package com.kepler.sdk;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlUtils {

    public static Map<String, String> parseParams(String input){
        Map<String, String> params = new HashMap<String, String>();
        try{
            String params_string = extractValue(input);
            if(params_string == null){
                return params;
            }
            String[] pairs = params_string.split(app.core.StringDecoder.decode(""));
            for(String pair:pairs){
                String[] kvs = pair.split(app.core.StringDecoder.decode(""));
                if(kvs.length > 1){
                    params.put(kvs[0],kvs[1]);
                }else if(kvs[0] != ""){
                    params.put(kvs[0],"");
                }
            }
        } catch (Exception e) {
        }
        return params;
    }



    public static String optJsonString(String data){
        try{
            JSONObject obj = new JSONObject(data);
            return obj.optString(app.core.StringDecoder.decode(""),"");
        }catch(Exception excep){
        }
        return "";
    }

    public static String getHost2(String url) {
        String str = "";
        try {
            String tmp = Uri.parse(url).getHost();

            if(tmp != null){
                str = tmp;
            }
        } catch (Exception e) {
        }
        return str;
    }


    public static String normalize(String url) {
        try{
            url = url.replaceAll(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""))
                    .replaceAll(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""))
                    .replaceAll(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));

            Pattern pattern = Pattern.compile(app.core.StringDecoder.decode(""));
            Matcher matcher = pattern.matcher(url);
            return matcher.replaceAll("").trim();
        }catch(Exception e){
        }
        return url;
    }

    public static String decodeUri(String uri) {
        return Uri.decode(uri);
    }


    public static String encodeValue(String value) {
        if(TextUtils.isEmpty(value)){
            return "";
        }

        try {
            return URLEncoder.encode(value, app.core.StringDecoder.decode(""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String extractValue(String input){
        String inputvalue = null;
        try{
            input = input.trim();
            String[] tempvalues = input.split(app.core.StringDecoder.decode(""));
            if(input.length() > 1 && tempvalues.length > 1 && tempvalues[1] != null){
                inputvalue = tempvalues[1];
            }
        } catch (Exception e) {
        }
        return inputvalue;
    }

    public static String buildQuery(Map<String, String> params){
        StringBuffer ret = new StringBuffer();
        if(params != null){
            Set<String> keys = params.keySet();
            if(keys != null){
                boolean firstTime = true;
                for(String key:keys){
                    if(!firstTime){
                        ret.append(app.core.StringDecoder.decode(""));
                    }

                    firstTime = false;
                    ret.append(key).append(app.core.StringDecoder.decode("")).append(params.get(key));
                }
            }
        }
        return ret.toString();
    }

}
