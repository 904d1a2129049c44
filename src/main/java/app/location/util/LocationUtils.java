/*
 * Static helpers for a location module: fetching configuration and files over HTTP, checking and
 * unpacking downloads, reading and writing files, packing coordinates into geo hash longs, turning
 * Location objects into JSON, and converting the @Packed fields of IMessageEntity objects to and
 * from JSON by reflection. Downloads flow through downloadZipFile. It splits the URL, opens the
 * stream with openDownloadStream, writes a .temp file with writeStreamToFile, checks its digest
 * and renames it. unzip extracts archives through writeZipEntry. The JSON conversion is mutually
 * recursive: entityToJson feeds each field to putValueToJson, and jsonToEntity feeds each field to
 * setFieldFromJson, which calls parseList, parseMap and jsonToEntity. Apart from the class-wide
 * lock taken by downloadZipFile, no state is shared between calls.
 */
package app.location.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;
import com.huawei.location.lite.common.grs.LocationNlpGrsServiceEnum;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.resp.HwLocation;
import com.huawei.location.resp.ResponseInfo;

import app.common.AppContext;

import common.text.StringAppendUtil;

import common.util.log.Logger;

import app.location.support.base.core.util.ByteCodec;

import app.location.lite.security.digest.FileDigest;

import app.http.HttpClient;
import app.http.HttpExecutor;

import location.auth.request.Credential;
import location.auth.request.JsonBody;
import location.auth.request.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static methods; its only fields are the marker constants that putValueToJson
 * writes under "_val_type_" and setFieldFromJson and parseList read back, so both sides must keep
 * the same numbers.
 */
public final class LocationUtils {

    // values of the "_val_type_" key
    private static final int JSON_VAL_ENTITY_LIST = 0;

    /**
     * putValueToJson first tags every list with this value and switches the tag to
     * JSON_VAL_ENTITY_LIST as soon as one item is an IMessageEntity, so a mixed list is read back
     * as an entity list.
     */
    private static final int JSON_VAL_VALUE_LIST = 1;

    private static final int JSON_VAL_BYTE_ARRAY = 2;

    private static final int JSON_VAL_MAP = 3;

    /**
     * Returns the response body as a string, or null when the configuration domain is empty or the
     * request raises OnErrorException or OnFailureException; other runtime exceptions reach the
     * caller.
     */
    public static String requestCityConfig(String fileName) {
        try {
            // RequestCredential
            JsonBody.RequestOptions options = new JsonBody.RequestOptions();
            // A fresh random id per call, so every request carries its own credential.
            String requestID = String.valueOf(UUID.randomUUID());
            Credential credential = new Credential(requestID);

            // RequestDomain
            String requestDomain =
                    AppContext.getGrsDomain(LocationNlpGrsServiceEnum.CONFIG_SERVER);
            // Without a domain there is no base URL to build the request on, so the method stops
            // before any network work.
            if (TextUtils.isEmpty(requestDomain)) {
                Logger.debug("DownloadUtils", "Failed to obtain the domain name using GRS.");
                return null;
            }

            // RequestPath
            String requestPath = "/servicesupport/updateserver/data/com.huawei.higeo_dataModule_SDMConfigV2?cityId="
                    + fileName;

            // HttpRequest
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(requestPath);
            requestBuilder.baseUrl = requestDomain;
            requestBuilder.credential = credential;
            requestBuilder.method = "GET";
            requestBuilder.setBody(new JsonBody(options));

            HttpClient client = new HttpClient();
            HttpRequest request = requestBuilder.build();

            // HttpExecutor
            HttpExecutor httpExecutor = new HttpExecutor(client.httpClient, request);
            // Blocks the calling thread until the body has been read completely.
            return httpExecutor.executeForString();
        } catch (OnErrorException e) {
            Logger.warn("DownloadUtils", StringAppendUtil.createBuilder("OnErrorException:")
                    .append("code:")
                    .append(e.errorCode.code)
                    .append(",")
                    .append("apiCode:")
                    .append(e.apiCode)
                    .append(",")
                    .append("apiMsg:")
                    .append(e.apiMsg).toString());
            return null;
        } catch (OnFailureException e) {
            Logger.warn("DownloadUtils", StringAppendUtil.createBuilder("OnFailureException:")
                    .append(e.errorCode.code)
                    .append(",")
                    .append(e.errorCode.msg).toString());
            return null;
        }
    }

    // url = baseurl+urlpath
    public static InputStream openDownloadStream(String baseUrl, String urlPath) {
        // The returned stream is owned by the caller, who must close it; downloadZipFile does this
        // with try-with-resources.
        try {
            // Credential
            JsonBody.RequestOptions options = new JsonBody.RequestOptions();
            String requestID = String.valueOf(UUID.randomUUID());
            Credential credential = new Credential(requestID);
            // HttpRequest
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder(urlPath);
            requestBuilder.baseUrl = baseUrl;
            requestBuilder.credential = credential;
            requestBuilder.method = "GET";
            requestBuilder.setBody(new JsonBody(options));
            // HttpClient with 30 s timeouts
            HttpClient.Builder clientBuilder = new HttpClient.Builder();
            // Both timeouts are in milliseconds: 30000 means 30 seconds for connecting and 30
            // seconds between reads.
            clientBuilder.connectTimeout = 30000;
            clientBuilder.readTimeout = 30000;
            HttpClient client = new HttpClient(clientBuilder, null, true, false);
            HttpRequest request = requestBuilder.build();
            // HttpExecutor
            HttpExecutor httpExecutor = new HttpExecutor(client.httpClient, request);
            // Returns the raw body stream instead of a string, so large files are never held whole
            // in memory here.
            return httpExecutor.executeRaw().byteStream();
        } catch (OnErrorException e) {
            Logger.warn("DownloadUtils", StringAppendUtil.createBuilder("OnErrorException:")
                    .append("code:")
                    .append(e.errorCode.code)
                    .append(",")
                    .append("apiCode:")
                    .append(e.apiCode)
                    .append(",")
                    .append("apiMsg:")
                    .append(e.apiMsg).toString());
            // Both failure kinds map to null, which downloadZipFile treats as a failed download.
            return null;
        } catch (OnFailureException e) {
            Logger.warn("DownloadUtils", StringAppendUtil.createBuilder("OnFailureException:")
                    .append(e.errorCode.code)
                    .append(",")
                    .append(e.errorCode.msg).toString());
            return null;
        }
    }

    /**
     * Builds {"locationResult":{"locations":[...]}} with one entry per HwLocation. If a
     * JSONException occurs, whatever was built so far is returned, which can be just "{}".
     */
    public static String buildLocationJson(ResponseInfo responseInfo) {
        List<HwLocation> locations = responseInfo.getLocationResult().locations;
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject locationResultJson = new JSONObject();
            JSONArray locationJson = new JSONArray();
            for (HwLocation hwAddrLocation : locations) {
                // A null location gives an empty object in the array, because locationToJson
                // returns early for null.
                locationJson.put(locationToJson(hwAddrLocation.location));
            }
            locationResultJson.put("locations", locationJson);
            jsonObject.put("locationResult", locationResultJson);
        } catch (JSONException jsonException) {
            Logger.warn("LocationInnerUtil", "buildEntityFromResponse get jsonException .");
        }
        return jsonObject.toString();
    }

    /**
     * Takes the last path segment of url as the file name and joins it straight onto localPath
     * without inserting a separator, so localPath must already end with one. Example: localPath
     * "/data/cache/" and a url ending "/files/a.zip" give "/data/cache/a.zip".
     */
    public static String combinePath(String localPath, String url) {
        if (TextUtils.isEmpty(localPath)) {
            Logger.debug("FileUtils", "Failed to combine paths, the local dir is empty");
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            Logger.debug("FileUtils", "Failed to combine paths, the download Url is empty");
            return null;
        }
        int index = url.lastIndexOf(File.separator);
        // Rejects a url with no separator at all, or one ending in a separator, since both leave
        // no file name to take.
        if (index < 0 || index == url.length() - 1) {
            Logger.debug("FileUtils", "Failed to combine paths, The download url is abnormal.");
            return null;
        }
        String fileName = url.substring(index + 1);
        // Only letters, digits, dot, hyphen and underscore may appear, so the name cannot carry a
        // path separator into localPath.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\.\\-\\_]+");
        if (!pattern.matcher(fileName).matches()) {
            Logger.debug("FileUtils",
                    "Failed to combine paths, The file path contains invalid characters.");
            return null;
        }
        return StringAppendUtil.concat(localPath, fileName);
    }

    /**
     * Looks the field up by its Java name: first at the top level of json, then inside a "header"
     * object, then inside a "body" object, and the first match wins. When no match is found, or no
     * value can be derived, the field keeps its current value.
     */
    public static void setFieldFromJson(IMessageEntity msg, Field field, JSONObject json)
            throws JSONException, IllegalAccessException {
        Object value = null;
        Object getObj = null;
        String fieldName = field.getName();
        if (json.has(fieldName)) {
            getObj = json.get(fieldName);
        } else {
            // check header
            String headerConst = "header";
            // getJSONObject throws JSONException if "header" is present but is not an object, and
            // that exception propagates to jsonToEntity.
            if (json.has(headerConst) && json.getJSONObject(headerConst).has(fieldName)) {
                getObj = json.getJSONObject(headerConst).get(fieldName);
            } else {
                // check body
                String bodyConst = "body";
                if (json.has(bodyConst) && json.getJSONObject(bodyConst).has(fieldName)) {
                    getObj = json.getJSONObject(bodyConst).get(fieldName);
                }
            }
        }

        if (getObj != null) {
            try {
                // A nested entity arrives as a JSON string, as putValueToJson writes it. The check
                // builds one throwaway instance of the field type just to test its kind, then a
                // second instance to fill, so the type needs a no-argument constructor.
                if (field.getType().getName().startsWith("com.huawei")
                        && field.getType().newInstance() instanceof IMessageEntity
                        && getObj instanceof String) {
                    value = field.getType().newInstance();
                    jsonToEntity((String) getObj, (IMessageEntity) value);
                } else {
                    // Wrapped values carry a "_val_type_" tag that selects the decoder; an unknown
                    // tag is logged and leaves the field unchanged.
                    if (getObj instanceof JSONObject && ((JSONObject) getObj).has("_val_type_")) {
                        JSONObject getJson = (JSONObject) getObj;
                        int type = getJson.getInt("_val_type_");
                        switch (type) {
                            case JSON_VAL_VALUE_LIST:
                            case JSON_VAL_ENTITY_LIST:
                                value = parseList(field.getGenericType(), getJson);
                                break;
                            case JSON_VAL_BYTE_ARRAY:
                                String base64 = getJson.getString("_byte_");
                                // Decodes the Base64 text written by putValueToJson with the same
                                // NO_WRAP flag.
                                value = ByteCodec.decode(base64, Base64.NO_WRAP);
                                break;
                            case JSON_VAL_MAP:
                                value = parseMap(field.getGenericType(), getJson);
                                break;
                            default:
                                Logger.warn("JsonUtil", "cannot support type : " + type);
                                break;
                        }
                    } else if (getObj instanceof Number
                            && (field.getType() == float.class || field.getType() == Float.class)) {
                        // JSON reads a float back as a double
                        value = ((Number) getObj).floatValue();
                    } else {
                        // Plain JSON values are assigned as they are, so the JSON type must
                        // already fit the field; for example, an int field needs an Integer here.
                        value = getObj;
                    }
                }
            } catch (InstantiationException ex) {
                Logger.warn("JsonUtil", "catch InstantiationException");
            }
        }

        if (value != null) {
            // Forces access only for this one assignment and then restores the previous
            // accessibility flag.
            boolean flag = field.isAccessible();
            field.setAccessible(true);
            field.set(msg, value);
            field.setAccessible(flag);
        }
    }

    // put value to json
    public static boolean putValueToJson(String name, Object value, JSONObject json)
            throws JSONException, IllegalAccessException {
        // Returns false when the value cannot be encoded: null, other types such as Character or
        // Byte, or a nested entity that fails with IllegalAccessException. In that case nothing is
        // put under name.
        boolean result = true;
        if (value instanceof String
                || value instanceof Integer
                || value instanceof Short
                || value instanceof Long
                || value instanceof Float
                || value instanceof Double
                || value instanceof Boolean
                || value instanceof JSONObject) {
            json.put(name, value);
        } else if (value instanceof byte[]) {
            // base64 encode.
            byte[] byteValue = (byte[]) value;
            // Byte arrays are wrapped as {"_val_type_":2,"_byte_":base64}, which setFieldFromJson
            // reverses.
            JSONObject byteJson = new JSONObject();
            byteJson.put("_val_type_", JSON_VAL_BYTE_ARRAY);
            byteJson.put("_byte_", ByteCodec.encode(byteValue, Base64.NO_WRAP));
            json.put(name, byteJson);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            // Example: ["a","b"] becomes {"_val_type_":1,"_list_size_":2} plus one "_list_item_"
            // key per index holding "a" and "b"; each item is encoded by this same method, so
            // nested lists and entities recurse.
            JSONObject valueJson = new JSONObject();
            valueJson.put("_val_type_", JSON_VAL_VALUE_LIST);
            valueJson.put("_list_size_", list.size());
            for (int i = 0; i < list.size(); i++) {
                putValueToJson(StringAppendUtil.concatInt("_list_item_", i), list.get(i), valueJson);
                if (list.get(i) instanceof IMessageEntity) {
                    valueJson.put("_val_type_", JSON_VAL_ENTITY_LIST);
                }
            }
            json.put(name, valueJson);
        } else if (value instanceof Map) {
            // Entries go into one flat array as key, value, key, value. Entity keys and values
            // become JSON strings first, and the whole array is stored as a string under "_map_".
            JSONArray mapJsonArray = new JSONArray();
            Map<?, ?> map = (Map<?, ?>) value;
            // stored as key, value pairs, as parseMap reads them
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object obValue = entry.getKey();
                if (obValue instanceof IMessageEntity) {
                    obValue = entityToJson((IMessageEntity) obValue);
                }
                mapJsonArray.put(obValue);
                Object entryValue = entry.getValue();
                if (entryValue instanceof IMessageEntity) {
                    entryValue = entityToJson((IMessageEntity) entryValue);
                }
                mapJsonArray.put(entryValue);
            }

            JSONObject valueJson = new JSONObject();
            valueJson.put("_val_type_", JSON_VAL_MAP);
            valueJson.put("_map_", mapJsonArray.toString());
            json.put(name, valueJson);
        } else if (value instanceof IMessageEntity) {
            try {
                // A nested entity is stored as a JSON string rather than an object, which is why
                // setFieldFromJson and parseList expect a String for entities.
                String strValue = entityToJson((IMessageEntity) value);
                json.put(name, strValue);
            } catch (IllegalAccessException ex) {
                Logger.warn("JsonUtil", "IllegalAccessException ");
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns true only if the last entry handled succeeded, so an archive with no entries returns
     * false. The first entry whose name contains "../" stops extraction at once with false,
     * leaving files already written in place.
     */
    public static boolean unzip(String zipFilePath, String targetPath, String fileName) {
        boolean isFileCheckSuccess = false;
        File file = new File(targetPath);
        // The target directory is created if needed; failing to create it ends the call before the
        // archive is opened.
        if (!file.exists() && !file.mkdirs()) {
            return false;
        }
        zipFilePath = sanitizePath(zipFilePath);
        try (InputStream inputStream = new FileInputStream(new File(zipFilePath));
             ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            while (zipEntry != null) {
                String zipEntryName = zipEntry.getName();
                if (zipEntryName.contains("../")) {
                    Logger.warn("FileUtils", " is not security!!!");
                    isFileCheckSuccess = false;
                } else {
                    isFileCheckSuccess = true;
                }
                if (!isFileCheckSuccess) {
                    return false;
                }
                if (zipEntry.isDirectory()) {
                    // Directory entries keep their own names under targetPath; only file entries
                    // are renamed to fileName.
                    String path = targetPath + File.separator + zipEntryName;
                    path = sanitizePath(path);
                    file = new File(path);
                    if (file.exists() || file.mkdirs()) {
                        isFileCheckSuccess = true;
                    } else {
                        isFileCheckSuccess = false;
                    }
                } else {
                    // every file entry is written to the same target file
                    String path = targetPath + File.separator + fileName;
                    path = sanitizePath(path);
                    // writeZipEntry reads the current entry from the shared stream, so it must run
                    // before getNextEntry moves on.
                    isFileCheckSuccess = writeZipEntry(new File(path), zipInputStream);
                }
                zipEntry = zipInputStream.getNextEntry();
            }
        } catch (FileNotFoundException e) {
            Logger.warn("FileUtils", "zip error: file not found");
            isFileCheckSuccess = false;
        } catch (IOException e) {
            Logger.warn("FileUtils", "zip error");
            isFileCheckSuccess = false;
        }
        Logger.debug("FileUtils",
                "The unzip file is decompressed: " + isFileCheckSuccess);
        return isFileCheckSuccess;
    }

    /**
     * Check whether the result is success
     *
     * @param resultCode result code
     * @return boolean
     */
    public static boolean isSuccessCode(int resultCode) {
        // True for exactly these six codes; any other value, including 0, is false here, unlike
        // isCodeZero.
        return resultCode == 200 || resultCode == 100 || resultCode == 102 || resultCode == 104
                || resultCode == 300 || resultCode == 105;
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8; returns null on any IOException,
     * including a missing file.
     */
    public static String readFileToString(String tempPath) {
        tempPath = sanitizePath(tempPath);
        try (FileInputStream fileInputStream = new FileInputStream(tempPath)) {
            // 读取文件
            byte[] buffer = new byte[1024];
            int length;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((length = fileInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.warn("FileUtils", StringAppendUtil.createBuilder("read failed:")
                    .append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * get the uid for the caller
     *
     * @param packageName package name
     * @return uid the uid for the caller
     */
    public static int getAppUid(String packageName) {
        // Looks the package up through the application context's PackageManager.
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        int uid;
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(
                            packageName, PackageManager.GET_META_DATA);
            uid = applicationInfo.uid;
        } catch (PackageManager.NameNotFoundException exception) {
            // -1 signals that no installed package has this name.
            uid = -1;
            Logger.warn("AppInfoUtil", "get uid failed");
        }
        return uid;
    }

    /**
     * Rebuilds a map written by putValueToJson from the flat key, value array stored under
     * "_map_". Keys are taken as they are, so entity keys stay JSON strings. An odd-length array
     * makes the final read past its end throw JSONException.
     */
    public static Map parseMap(Type fieldType, JSONObject getJson)
            throws JSONException, IllegalAccessException, InstantiationException {
        ParameterizedType parameterizedType = (ParameterizedType) fieldType;
        Type[] actualTypes = parameterizedType.getActualTypeArguments();
        // The field must be declared with type arguments. The value class is the second argument;
        // an IMessageEntity value class is instantiated for every pair, so it needs a no-argument
        // constructor.
        Class<?> clazz = (Class<?>) actualTypes[1];
        // The array was stored as text, so it is parsed a second time here.
        String strValue = getJson.getString("_map_");
        JSONArray mapJsonArray = new JSONArray(strValue);
        Map<Object, Object> map = new HashMap<>();
        // Steps by two: index i holds a key and i + 1 holds its value, so an array of 4 items
        // yields 2 map entries.
        for (int i = 0; i < mapJsonArray.length(); i += 2) {
            // When the value class is not an entity, no instance is made and the raw JSON value is
            // stored.
            Object obValue = IMessageEntity.class.isAssignableFrom(clazz) ? clazz.newInstance() : null;
            if (obValue instanceof IMessageEntity) {
                jsonToEntity(
                        mapJsonArray.getString(i + 1),
                        (IMessageEntity) obValue);
                map.put(mapJsonArray.get(i), obValue);
            } else {
                map.put(mapJsonArray.get(i), mapJsonArray.get(i + 1));
            }
        }
        return map;
    }

    /**
     * Zero is the only success value in the codes getErrorMessage maps.
     */
    public static boolean isCodeZero(int resultCode) {
        // 0 means success
        return resultCode == 0;
    }

    /**
     * Encodes a coordinate as a geo hash packed into a long, with the precision stored in the top bits.
     *
     * @param longitude longitude
     * @param latitude latitude
     * @param precision the length of the geo hash code
     * @return hash code
     */
    public static long encodeGeoHash(double longitude, double latitude, int precision) {
        // Each step halves one of these ranges, so the range of a coordinate outside them simply
        // keeps shrinking toward the nearer end.
        double latitudeMin = -90;
        double latitudeMax = 90;
        double longitudeMin = -180;
        double longitudeMax = 180;

        // Bit at which the encoding stops: two bits per precision step plus one, at most 59 bits.
        long code =
                Long.MIN_VALUE >>> (precision > 29 ? 59 : precision * 2 + 1);
        long codeBase = 0;

        // isEven --> align longitude
        // otherwise --> align latitude
        boolean isEven = true;

        // Binary and: 0x8000000000000000
        long tailBit = Long.MIN_VALUE;

        // 对比tailBit只会到最后一位相同时跳出
        while (tailBit != code) {
            // Worked example with precision 1, longitude 10 and latitude 20: longitude 10 is at
            // least 0, so bit 63 is 1; latitude 20 is at least 0, so bit 62 is 1; longitude 10 is
            // below 90, so bit 61 is 0.
            if (isEven) {
                // align longitude
                double longitudeMid = (longitudeMin + longitudeMax) / 2;
                // 传进来的longtitude大于中值则为1，与tailBit按位相或，即为1
                if (longitude >= longitudeMid) {
                    // codeBase = codeBase | tailBit
                    codeBase |= tailBit;
                    // 以中值为当前最下
                    longitudeMin = longitudeMid;
                } else {
                    longitudeMax = longitudeMid;
                }
            } else {
                // align latitude
                double latitudeMid = (latitudeMin + latitudeMax) / 2;
                if (latitude >= latitudeMid) {
                    codeBase |= tailBit;
                    latitudeMin = latitudeMid;
                } else {
                    latitudeMax = latitudeMid;
                }
            }
            isEven = !isEven;
            // Unsigned shift, so the sign bit does not spread into the next position.
            tailBit = tailBit >>> 1;
        }

        // Drop the low 5 bits and store the precision in the top 5 bits.
        codeBase = codeBase >>> 5;
        // The shift by 5 moves the written bits down to bit 58 and below, and the precision then
        // fills bits 59 to 63. The example's bits 63 and 62 become 58 and 57, and with precision 1
        // at bit 59 the result is 0x0E00000000000000. Only precisions 0 to 31 fit in those five
        // bits.
        codeBase = codeBase | ((long) precision << 59);
        return codeBase;
    }

    /**
     * Fills the given msg in place and returns it. Any failure, including malformed jsonString, is
     * logged and the partly filled msg is returned instead of an exception being thrown.
     */
    public static IMessageEntity jsonToEntity(String jsonString, IMessageEntity msg) {
        try {
            // find class
            Class<?> clas = msg.getClass();
            JSONObject json = new JSONObject(jsonString);
            // Walks from the concrete class up through every superclass, so inherited @Packed
            // fields are filled too; subclass fields are handled first.
            while (clas != null) {
                Field[] fields = clas.getDeclaredFields();
                for (Field f : fields) {
                    if (f.isAnnotationPresent(Packed.class)) {
                        try {
                            // Failures are handled per field; an IllegalAccessException only skips
                            // that field, while other exceptions end the whole walk through the
                            // outer catch.
                            setFieldFromJson(msg, f, json);
                        } catch (IllegalAccessException illegalAccessException) {
                            Logger.warn("JsonUtil",
                                    "jsonToEntity, set value of the field exception,"
                                            + " field name:" + f.getName());
                        }
                    }
                }
                clas = clas.getSuperclass();
            }
        } catch (Exception e) {
            Logger.warn("JsonUtil", "catch Exception when parse jsonString");
        }
        return msg;
    }

    /**
     * Maps known result codes to English text; codes 100002 and 100003 share one message, and any
     * unmapped code gives "Unknown error:" followed by the code.
     */
    public static String getErrorMessage(int errorCode) {
        if (isCodeZero(errorCode)) {
            return "Success";
        }
        if (errorCode == -1) {
            return "INVALID";
        }
        if (errorCode == 100002) {
            return "The channel requests are too frequent";
        }
        if (errorCode == 100003) {
            return "The channel requests are too frequent";
        }
        if (errorCode == 200001) {
            return "The required parameter is empty or missing";
        }
        if (errorCode == 200002) {
            return "Parameter format error";
        }
        if (errorCode == 200007) {
            return "Interface authentication failed";
        }
        if (errorCode == 200008) {
            return "Log file unique id not found";
        }
        if (errorCode == 200009) {
            return "Fragmentation policy is inconsistent";
        }
        if (errorCode == 302001) {
            return "The channel does not exist or the channel is illegal";
        }
        if (errorCode == 302002) {
            return "The country is not supported";
        }
        if (errorCode == 302003) {
            return "The country code does not match the log server site";
        }
        if (errorCode == 302004) {
            return "Upload log file is not supported for this mode";
        }
        return StringAppendUtil.concatInt("Unknown error:", errorCode);
    }

    public static String entityToJson(IMessageEntity entity) throws IllegalAccessException, JSONException {

        Class<?> clas = entity.getClass();
        JSONObject json = new JSONObject();
        while (clas != null) {
            Field[] fields = clas.getDeclaredFields();
            for (Field f : fields) {
                if (f.isAnnotationPresent(Packed.class)) {
                    Object value;
                    String key;
                    // Reads the field with forced access, then restores the earlier flag before
                    // encoding the value.
                    boolean flag = f.isAccessible();
                    f.setAccessible(true);
                    key = f.getName();

                    value = f.get(entity);
                    f.setAccessible(flag);

                    putValueToJson(key, value, json);
                }
            }
            clas = clas.getSuperclass();
        }
        return json.toString();
    }

    // Strips "../" and "..\" segments from a path.
    public static String sanitizePath(String paramName) {
        // Null and blank input are returned unchanged; trimming happens only when one of the
        // patterns below is present.
        if (paramName == null || "".equals(paramName.trim())) {
            return paramName;
        }

        if (paramName.contains("../")) {
            // Removes every "../" occurrence in one pass, for example "a/../b" becomes "a/b".
            paramName = paramName.trim().replaceAll("\\.\\./", "");
        }

        if (paramName.contains("..\\")) {
            // The same for backslash separators: "a\..\b" becomes "a\b".
            paramName = paramName.trim().replaceAll("\\.\\.\\\\", "");
        }
        return paramName;
    }

    /**
     * Rebuilds a list written by putValueToJson. Value lists keep items as raw JSON values; entity
     * lists build one instance of the field's first type argument per item and fill it from the
     * item's JSON string. Any other tag yields an empty list.
     */
    public static List<Object> parseList(Type fieldType, JSONObject getJson)
            throws JSONException, IllegalAccessException, InstantiationException {
        int size = getJson.getInt("_list_size_");
        int valType = getJson.getInt("_val_type_");
        List<Object> tList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // get throws JSONException if an item key below "_list_size_" is absent, which aborts
            // the whole field.
            Object item = getJson.get("_list_item_" + i);
            if (valType == JSON_VAL_ENTITY_LIST) {
                // Entity items are skipped silently when the element type cannot be resolved, is
                // not an entity, or the item is not a string, so the result can be shorter than
                // the stored size.
                if (!(fieldType instanceof ParameterizedType)) {
                    continue;
                }
                Type[] actualTypes = ((ParameterizedType) fieldType).getActualTypeArguments();
                Type t = actualTypes[0];
                if (!(t instanceof Class)) {
                    continue;
                }
                // A new instance per item, so list elements never share state; the element class
                // needs a no-argument constructor.
                Object obValue = ((Class<?>) t).newInstance();
                if (!(obValue instanceof IMessageEntity) || !(item instanceof String)) {
                    continue;
                }
                jsonToEntity((String) item, (IMessageEntity) obValue);
                tList.add(obValue);
            } else if (valType == JSON_VAL_VALUE_LIST) {
                tList.add(item);
            }
        }
        return tList;
    }

    /**
     * Produces {"location":{...}} with the Location's fields under "m"-prefixed names, plus an
     * "address" object when extras exist. A null Location gives an empty object.
     */
    public static JSONObject locationToJson(Location hwLocation) throws JSONException {
        JSONObject locationJson = new JSONObject();
        JSONObject addressJson;
        if (hwLocation == null) {
            return locationJson;
        }
        JSONObject ordinaryJson = new JSONObject();
        ordinaryJson.put("mProvider", hwLocation.getProvider());
        ordinaryJson.put("mAltitude", hwLocation.getAltitude());
        ordinaryJson.put("mBearing", hwLocation.getBearing());
        ordinaryJson.put("mHorizontalAccuracyMeters", hwLocation.getAccuracy());
        ordinaryJson.put("mLatitude", hwLocation.getLatitude());
        ordinaryJson.put("mLongitude", hwLocation.getLongitude());
        ordinaryJson.put("mSpeed", hwLocation.getSpeed());
        ordinaryJson.put("mTime", hwLocation.getTime());
        ordinaryJson.put("mElapsedRealtimeNanos", hwLocation.getElapsedRealtimeNanos());
        // These accuracy getters exist only from API 26 (Android O), so older devices leave them
        // out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ordinaryJson.put("mBearingAccuracyDegrees", hwLocation.getBearingAccuracyDegrees());
            ordinaryJson.put("mSpeedAccuracyMetersPerSecond",
                    hwLocation.getSpeedAccuracyMetersPerSecond());
            ordinaryJson.put("mVerticalAccuracyMeters",
                    hwLocation.getVerticalAccuracyMeters());
        }
        // "address" is added whenever extras exist, even if neither key is present, in which case
        // its "mExtraInfo" is empty.
        if (hwLocation.getExtras() != null) {
            JSONObject addressExtraInfo = new JSONObject();
            if (hwLocation.getExtras().containsKey("SourceType")) {
                addressExtraInfo.put("SourceType",
                        hwLocation.getExtras().getInt("SourceType", -1));
            }
            if (hwLocation.getExtras().containsKey("LocationSource")) {
                addressExtraInfo.put("LocationSource",
                        hwLocation.getExtras().getInt("LocationSource", 0));
            }
            addressJson = new JSONObject();
            addressJson.put("mExtraInfo", addressExtraInfo);
            locationJson.put("address", addressJson);
        }
        locationJson.put("location", ordinaryJson);
        return locationJson;
    }

    @RequiresApi(29)
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public static void refreshCellInfo(TelephonyManager telephonyManager) {
        ReentrantLock reentrantLock = new ReentrantLock();
        LockCallback cellInfoCallback = new LockCallback(reentrantLock);
        // The callback is handed this same lock object. The request is made while the monitor is
        // held, so a callback that synchronizes on the lock before notifying cannot do so until
        // wait has released the monitor.
        synchronized (reentrantLock) {
            // Runnable::run as the executor runs the callback directly on whichever thread
            // delivers the result.
            telephonyManager.requestCellInfoUpdate(Runnable::run, cellInfoCallback);
            try {
                // wait is the plain Object monitor wait on the lock instance, not the
                // ReentrantLock API, and it needs the synchronized block around it.
                reentrantLock.wait(1000L);
            } catch (InterruptedException ex) {
                Logger.warn("RefreshByCellInfoCallback", "Get cell sleep interrupted!");
            }
        }
    }

    /**
     * Copies in to file in 1024-byte chunks, replacing any existing content. in is not closed here
     * and stays with the caller. An IOException is only logged, so a partly written file can
     * remain; downloadZipFile relies on its digest check to catch that.
     */
    public static void writeStreamToFile(InputStream in, File file) {
        // io流
        try (OutputStream out = new FileOutputStream(file)) {
            // 写出文件
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.warn("FileUtils", StringAppendUtil.createBuilder("write failed:")
                    .append(e.getMessage()).toString());
        }
    }

    /**
     * Writes the string as UTF-8 bytes, replacing any existing content; failures are only logged.
     */
    public static void writeStringToFile(String in, File file) {
        // io流
        try (InputStream inputStream = new ByteArrayInputStream (in.getBytes (StandardCharsets.UTF_8));
             OutputStream out = new FileOutputStream(file)) {
            // 写出文件
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

        } catch (IOException e) {
            Logger.warn("FileUtils", StringAppendUtil.createBuilder("write failed:")
                    .append(e.getMessage()).toString());
        }
    }

    /**
     * Reverses the array in place by swapping mirrored pairs, for example [1,2,3] becomes [3,2,1];
     * the middle byte of an odd-length array stays put.
     */
    public static void reverseBytes(byte[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            // 模拟swap实现
            byte temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
    }

    /**
     * Copies the current zip entry into file. It writes only when the file did not exist and was
     * just created, so an existing file gives false and is left untouched.
     */
    public static boolean writeZipEntry(File file, ZipInputStream zipInputStream)
            throws IOException {
        boolean isFileUnzipSuccess = false;
        byte[] bytes = new byte[1024];
        int len;
        if (!file.exists() && file.createNewFile()) {
            // try-with-resource关闭FileOutputStream对象
            try (OutputStream fos = new FileOutputStream(file)) {
                while ((len = zipInputStream.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    // Success means at least one byte was copied, so an empty entry returns false.
                    isFileUnzipSuccess = true;
                }
            } catch (IOException e) {
                Logger.warn("FileUtils", "zip fos error is: ");
                isFileUnzipSuccess = false;
            }
        }
        return isFileUnzipSuccess;
    }

    /**
     * True when the file exists and is at most cacheExpireDays old by its last-modified time. For
     * example, 7 days allow an age of up to 604,800,000 ms.
     */
    public static boolean isFileFresh(String filePath, long cacheExpireDays) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        // 文件最后修改时间（1970年到现在毫秒数）
        long lastModifyTime = file.lastModified();
        long currentTime = System.currentTimeMillis();
        // A last-modified time in the future gives a negative age, which counts as fresh.
        long time = currentTime - lastModifyTime;
        // if the file exceeds the expired time, return false.
        return time <= java.util.concurrent.TimeUnit.DAYS.toMillis(cacheExpireDays);
    }

    /**
     * 下载 ZIP 文件
     *
     * @param filePath 文件路径
     * @param fileUrl  文件 URL 地址
     * @param hashType 文件哈希值类型
     * @param hashCode 文件哈希值
     * @return boolean
     */
    public static synchronized boolean downloadZipFile(String filePath, String fileUrl,
                                                       String hashType, String hashCode) {
        // 策略：1. 校验传入的参数是否合法。 2. 检查文件是否存在，如果存在返回 false
        Logger.debug("DownloadUtils", "download zip files from the cloud");
        // Returns false, never throwing, for every rejected case: missing arguments, an existing
        // target, a download already in progress, a bad URL, a failed request, a digest mismatch
        // or a failed rename.
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(filePath)) {
            Logger.warn("DownloadUtils", "The url or file path is abnormal.");
            return false;
        }

        File existFile = new File(filePath);
        // 否则，下载文件
        if (existFile.exists()) {
            Logger.debug("DownloadUtils", "The file already exists.");
            return false;
        }
        // 防止多线程状态下重复多次下载同一文件
        String tempPath = filePath + ".temp";
        File tempFile = new File(tempPath);
        if (!tempFile.getParentFile().exists() && !tempFile.getParentFile().mkdirs()) {
            Logger.warn("DownloadUtils", "Failed to create the file directory.");
            return false;
        }
        if (tempFile.exists()) {
            Logger.warn("DownloadUtils", "The file is being downloaded.");
            return false;
        }
        try {
            URI dataURI = URI.create(fileUrl);
            String scheme = dataURI.getScheme();
            // The port is appended only when the URL names one; getPort returns -1 otherwise.
            String host = dataURI.getHost() + (dataURI.getPort() == -1 ? "" : ":" + dataURI.getPort());
            String requestDomain = scheme + File.pathSeparator + File.separator
                    + File.separator + host;
            String requestUrlPath = dataURI.getPath() + (dataURI.getRawQuery() == null ? "" : "?" + dataURI.getRawQuery());

            InputStream inputStream = openDownloadStream(requestDomain, requestUrlPath);

            // A null stream means the request failed; no temp file has been created yet at this
            // point.
            if (inputStream == null) {
                return false;
            }
            // 将input写到指定的文件中
            try (InputStream in = inputStream) {
                writeStreamToFile(in, tempFile);
            } catch (IOException e) {
                Logger.warn("DownloadUtils", "Failed to close the download stream.");
            }
            // 校验下载文件的哈希值
            String downloadFileSha384 = FileDigest.digest(tempPath, hashType);
            if (TextUtils.isEmpty(downloadFileSha384) || !downloadFileSha384.equals(hashCode)) {
                tempFile.delete();
                return false;
            }
            // The rename publishes the file under filePath only after verification, so a file that
            // exists at filePath has passed the digest check.
            if (!tempFile.renameTo(new File(filePath))) {
                tempFile.delete();
                return false;
            }
        } catch (IllegalArgumentException e) {
            // URI.create throws IllegalArgumentException for a malformed fileUrl. The temp file is
            // removed so it does not block later attempts.
            tempFile.delete();
            Logger.warn("DownloadUtils", "downloadUrl is illegal");
            return false;
        }
        Logger.debug("DownloadUtils", "The zip file is downloaded successfully.");
        return true;
    }
}
