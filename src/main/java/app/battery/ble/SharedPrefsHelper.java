/*
 * Wraps one private preferences file named sp behind a lazily built singleton whose preferences
 * and editor are static and shared. Keys pass through CipherHelper.encodeKey. String values, and
 * any other object after JSON conversion, pass through CipherHelper.encrypt, and strings read back
 * are passed through CipherHelper.decrypt. put and remove only stage changes on the shared editor,
 * so callers chain commit(), as in put("mac", mac).commit(); edits staged by any caller are
 * written together.
 */
package app.battery.ble;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priletro.battery.MyApplication;

/**
 * SharedPreference工具类，key-value形式的文件存储
 **/
public class SharedPrefsHelper {

	/**
	 * 实例
	 */
	public static SharedPrefsHelper instance;
	/**
	 * 应用上下文
	 */
	public static Application application;
	/**
	 * 存储
	 */
	public static SharedPreferences prefs;
	/**
	 * 编辑
	 */
	public static SharedPreferences.Editor editor;

	/**
	 * 保存
	 */
	public void commit() {
		// Writes every change staged on the shared editor synchronously; it returns only after the
		// write.
		editor.commit();
	}

	/**
	 * 获取实例
	 */
	public static SharedPrefsHelper getInstance() {
		// Double-checked lazy creation from the application instance.
		if (instance == null) {
			synchronized (SharedPrefsHelper.class) {
				if (instance == null) {
					init(MyApplication.getInstance());
				}
			}
		}
		return instance;
	}


	/**
	 * 初始化
	 */
	public static void init(Application app) {
		instance = new SharedPrefsHelper();
		application = app;
		prefs = app.getSharedPreferences("sp", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * 获取值
	 */
	static public Object get(String key, Object defaultValue) {
		Object result = null;
		try {
			// Rebuilds the static state if it is missing, so calling get before getInstance still
			// works.
			if (null == prefs || null == editor) {
				init(MyApplication.getInstance());
			}

			if (TextUtils.isEmpty(key) || defaultValue == null) {
				return editor;
			}
			key = CipherHelper.encodeKey(key);

			// 根据类型取值
			String type = defaultValue.getClass().getSimpleName();
			// The stored type is chosen from the default value's runtime class. For example,
			// get("mac", "") reads a string and decrypts it. A default of another type reads that
			// key as the other type; if it throws, the exception is caught and null comes back.
			if ("String".equals(type)) {
				result = prefs.getString(key, (String) defaultValue);
				// 对返回的值进行解密
				result = CipherHelper.decrypt((String) result);
			} else if ("Integer".equals(type)) {
				result = prefs.getInt(key, (Integer) defaultValue);
			} else if ("Boolean".equals(type)) {
				result = prefs.getBoolean(key, (Boolean) defaultValue);
			} else if ("Float".equals(type)) {
				result = prefs.getFloat(key, (Float) defaultValue);
			} else if ("Long".equals(type)) {
				result = prefs.getLong(key, (Long) defaultValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 设置值
	 */
	public SharedPrefsHelper put(String key, Object value) {
		try {
			if (null == prefs || null == editor) {
				init(MyApplication.getInstance());
			}

			// Null values and empty keys are ignored, so put cannot clear a key; remove does that.
			if (TextUtils.isEmpty(key) || value == null) {
				return instance;
			}
			key = CipherHelper.encodeKey(key);

			// 根据类型存值，其他类型转为JSON字符串
			String type = value.getClass().getSimpleName();
			String str;
			// Boxed Integer, Boolean, Float and Long values are stored natively and left
			// unencrypted; only strings and the JSON fallback go through CipherHelper.encrypt.
			if ("String".equals(type)) {
				str = CipherHelper.encrypt((String) value);
				editor.putString(key, str);
			} else if ("Integer".equals(type)) {
				editor.putInt(key, (Integer) value);
			} else if ("Boolean".equals(type)) {
				editor.putBoolean(key, (Boolean) value);
			} else if ("Float".equals(type)) {
				editor.putFloat(key, (Float) value);
			} else if ("Long".equals(type)) {
				editor.putLong(key, (Long) value);
			} else {
				str = CipherHelper.encrypt(JsonHelper.toJson(value));
				editor.putString(key, str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;

	}

	/**
	 * 删除某个值
	 */
	public SharedPrefsHelper remove(String key) {
		try {
			if (null == prefs || null == editor) {
				init(MyApplication.getInstance());
			}

			if (TextUtils.isEmpty(key)) {
				return instance;
			}
			// The key is encoded the same way as in put and get so that it matches the stored
			// entry.
			key = CipherHelper.encodeKey(key);
			editor.remove(key);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;

	}
}
