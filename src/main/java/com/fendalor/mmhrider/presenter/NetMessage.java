/*
 * Wraps a server response as an org.json object and reads from it a success code, a message flag
 * and a result payload. The constructor keeps the raw text and parses it once. When that text is
 * null or is not a JSON object, the object stays null, and each getter that reads it returns false
 * or null instead of throwing. The setters write into the same object, and every JSON error is
 * printed and swallowed.
 */
package com.fendalor.mmhrider.presenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：NetMessage
 * 类描述：服务端返回消息解析
 */

public class NetMessage {
    private JSONObject jsonObject = null;
    private String json;

    /**
     * Starts from an empty object so the setters can build a message without parsing anything.
     */
    public NetMessage() {
        jsonObject = new JSONObject();
    }

    //传入json数据，然后解析json
    //从Json字符串生成JsonObject
    public NetMessage(String jsonText) {
        if (jsonText == null) {
            return;
        }
        try {
            // json is stored before parsing, so getJsonList still has the text even when it is not
            // a JSON object and jsonObject stays null.
            this.json=jsonText;
            jsonObject = new JSONObject(jsonText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从Json字符串生成JsonObject
    public void setJson(String jsonText) {
        try {
            // Replaces only the parsed object; json keeps the constructor's text, and bad input
            // leaves the previous object in place.
            jsonObject = new JSONObject(jsonText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置结果
    public void setCode(int code) {
        try {
            // If jsonObject is null, put throws a NullPointerException that the catch absorbs, so
            // nothing is stored.
            jsonObject.put(KEY.KEY_STATE, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置msg
    public void setMsg(String msg) {
        try {
            jsonObject.put(KEY.ATTACH_TEXT_KEY, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置Data
    public void setData(String data) {
        try {
            jsonObject.put(KEY.RESPONSE_DATA_KEY, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //是否成功
    public boolean getSuccess() {
        if (jsonObject == null) return VALUE.RESULT_FAILURE;
        try {
            // True only when code reads as the int 0; for example {"code":0} gives true, while
            // {"code":1}, a missing key or a non-numeric value give false.
            if (jsonObject.getInt(KEY.KEY_SUCCESS) == 0) {
                return true;
            } else {
                return VALUE.RESULT_FAILURE;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return VALUE.RESULT_FAILURE;
        }
    }

    public boolean getMsg() {
        if (jsonObject == null) return VALUE.RESULT_FAILURE;
        try {
            // Reads the message key as a boolean; a missing or non-boolean value falls through to
            // false.
            return jsonObject.getBoolean("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return VALUE.RESULT_FAILURE;
    }

    //获取Data
    public String getData() {
        if (jsonObject == null) return null;
        try {
            // A missing result key ends in the catch, and the method returns null.
            return jsonObject.getString(KEY.RESPONSE_DATA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取json
    public String getJson() {
        if (jsonObject == null) return null;
        return jsonObject.toString();
    }
  public String getJsonList() {
      if (json == null) {
          return null;
      } else {
          try {
              // Parses the original text as a top-level array, so a body of [1,2] returns "[1,2]"
              // while an object body returns null.
              return new JSONArray(json).toString();
          } catch (JSONException e) {
              e.printStackTrace();
          }

      }

        return null;

    }
    public String getData(String key) {
        // Returns null both when the key is absent and when the response never parsed.
        if (jsonObject != null && jsonObject.has(key)){
            try {
                return jsonObject.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            return null;
        }

        return null;
    }

    //Json的Key
    public interface KEY {
        String KEY_STATE = "MyState";
        String KEY_SUCCESS = "code";
        String RESPONSE_DATA_KEY = "result";
        String ATTACH_TEXT_KEY = "attach_text";
    }

    //Json的Value
    public interface VALUE {
        boolean RESULT_FAILURE = false;
        String RESULT_SUCCESS = "Success";
    }
}
