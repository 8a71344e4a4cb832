/*
 * Singleton store that saves objects as Gson JSON strings in the "LOC_DB" SharedPreferences file,
 * keyed by the class's simple name, optionally prefixed by a caller key and/or the logged-in
 * member id. The user info bean is cached in memory: getUserInfoBean loads it lazily from disk,
 * and setUserInfoBean writes or removes it and sets the application's isLand flag. The
 * user-related methods take their key from that bean, so while no user info is stored their writes
 * do nothing and their reads return the default. All disk access goes through the synchronized
 * basic* methods.
 */
package com.jalnolio.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalnolio.app.bean.RAccountBean;
import com.jalnolio.app.bean.RRealNameBean;
import com.jalnolio.app.bean.RUserInfoBean;

public class OldSharedInfo {

	private static final String SHARED_PREFERENCES_TAG = "LOC_DB";
	private final SharedPreferences sharedPreferences;

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static OldSharedInfo sSharedInfo;

	public static OldSharedInfo getInstance() {
		if (sSharedInfo == null) {
			sSharedInfo = new OldSharedInfo();
		}

		return sSharedInfo;
	}

	private OldSharedInfo() {
		// MyApplication.getInstance() must already return the application, or construction fails.
		sharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE);
	}

	/**
	 * In-memory copy of the stored user info; null until load or setUserInfoBean fills it.
	 */
	private RUserInfoBean userInfoBean;
    private RAccountBean accountBean;
    private RRealNameBean realNameBean;

	public RUserInfoBean getUserInfoBean() {
		// When nothing is stored, load leaves the field null, so each call reads the preferences
		// again.
		if (userInfoBean == null) {
			load();
		}
		return userInfoBean;
	}

	/**
	 * Null clears isLand and writes null under the "RUserInfoBean" key, which makes later reads
	 * return null.
	 */
	public void setUserInfoBean(RUserInfoBean userInfoBean) {
		this.userInfoBean = userInfoBean;
		if (userInfoBean != null) {
			MyApplication.getInstance().isLand = true;
			put(userInfoBean);
		} else {
			MyApplication.getInstance().isLand = false;
			remove(RUserInfoBean.class);
		}
	}

	/**
	 * Reads only the cached field and never calls load, so it gives null until getUserInfoBean or
	 * load has run.
	 */
	public String gettToken() {
		return userInfoBean != null ? userInfoBean.getResult().getToken() : null;
	}

	public void load() {
		// Goes through setUserInfoBean, so loading also sets isLand to true and writes the same
		// JSON back.
		RUserInfoBean userInfoBean = get(RUserInfoBean.class, null);
		if (userInfoBean != null) {
			setUserInfoBean(userInfoBean);
		}
	}

    /***********************************************************************************************
     * 以下为通用读写函数
     **********************************************************************************************/

    /**
     * 按key与类名组合读取，读取到的对象不为null则返回，否则返回默认值tDefault
     *
     * @param key      指定次key
     * @param clazz    class值
     * @param tDefault 默认值
     * @param <T>      返回的数据类型
     */
    public <T> T get(String key, Class<T> clazz, T tDefault) {
        // For key "home" and RUserInfoBean the stored key is "home-RUserInfoBean"; a missing, null
        // or unparsable entry gives tDefault.
        T rs = null;
        if (key != null) {
            String k2 = getKey(clazz);
            if (k2 != null) {
                String key2 = combineKeys(key, k2);
                rs = basicGetObject(key2, clazz);
                // 精确出来，返回
                if (null != rs) {
                    return rs;
                }
            }
        }
        return tDefault;
    }

    /**
     * Returns tDefault whenever no user info is stored, because the user-related key is then null.
     */
    public <T> T getUserRelated(String key, Class<T> clazz, T tDefault) {
        T rs = null;
        if (key != null) {
            // With a user present, the key becomes "<key>-<member_id>-<SimpleName>".
            String k2 = getUserRelatedKey(clazz);
            if (k2 != null) {
                String key2 = combineKeys(key, k2);
                rs = basicGetObject(key2, clazz);
                if (null != rs) {
                    return rs;
                }
            }
        }
        return tDefault;
    }

    /**
     * Only the simple name is used, so classes with the same simple name in different packages
     * share one entry.
     */
    public <T> T get(Class<T> clazz, T tDefault) {
        T rs = null;
        String k1 = getKey(clazz);
        if (k1 != null) {
            rs = basicGetObject(k1, clazz);
            // 精确出来，返回
            if (null != rs) {
                return rs;
            }
        }
        return tDefault;
    }

    public <T> T getUserRelated(Class<T> clazz, T tDefault) {
        T rs = null;
        String k1 = getUserRelatedKey(clazz);
        if (k1 != null) {
            rs = basicGetObject(k1, clazz);
            if (null != rs) {
                return rs;
            }
        }
        return tDefault;
    }

    /**
     * The key comes from the runtime class of obj, so a subclass instance is stored under the
     * subclass's simple name.
     */
    public void put(String key, Object obj) {
        if (key != null && obj != null) {
            String k2 = getKey(obj.getClass());
            if (k2 != null) {
                String key2 = combineKeys(key, k2);
                basicPutObject(key2, obj);
            }
        }
    }

    public void put(Object obj) {
        if (obj != null) {
            String k2 = getKey(obj.getClass());
            if (k2 != null) {
                basicPutObject(k2, obj);
            }
        }
    }

    /**
     * Does nothing while no user info is stored.
     */
    public void putUserRelated(String key, Object obj) {
        if (obj != null && key != null) {
            String k = getUserRelatedKey(obj.getClass());
            if (k != null) {
                String key2 = combineKeys(key, k);
                basicPutObject(key2, obj);
            }
        }
    }

    public void putUserRelated(Object obj) {
        if (obj != null) {
            String k = getUserRelatedKey(obj.getClass());
            if (k != null) {
                basicPutObject(k, obj);
            }
        }
    }

    /**
     * Gson turns null into the string "null", which later reads back as null, so the entry behaves
     * as removed.
     */
    public void remove(Class<?> clazz) {
        String clsKey = getKey(clazz);
        if (clsKey != null) {
            basicPutObject(clsKey, null);
        }
    }

    public void remove(String key, Class<?> clazz) {
        if (key != null) {
            String k2 = getKey(clazz);
            if (k2 != null) {
                String clsKey = combineKeys(key, k2);
                basicPutObject(clsKey, null);
            }
        }
    }

    public void removeUserRelated(String key, Class<?> clazz) {
        if (key != null) {
            String k1 = getUserRelatedKey(clazz);
            if (k1 != null) {
                String k2 = combineKeys(key, k1);
                basicPutObject(k2, null);
            }
        }
    }

    public void removeUserRelated(Class<?> clazz) {
        String k1 = getUserRelatedKey(clazz);
        if (k1 != null) {
            basicPutObject(k1, null);
        }
    }

    /*********
     * 以下为sharedPreferences读写的基本方法
     **********/

    /**
     * 基础方法：读对象
     */
    private synchronized <T> T basicGetObject(String key, Class<T> clazz) {
        // getString gives null for a missing key, and Gson's fromJson returns null for a null
        // string, so an absent entry reads as null.
        String str = basicGetString(key);
        return string2obj(str, clazz);
    }

    /**
     * 基础方法：写对象
     */
    private synchronized void basicPutObject(String key, Object object) {
        String str = obj2string(object);
        basicPutString(key, str);
    }

    private synchronized String basicGetString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * commit writes to disk synchronously on the calling thread before returning.
     */
    private synchronized void basicPutString(String key, String value) {
        SharedPreferences.Editor it = sharedPreferences.edit();
        it.putString(key, value);
        it.commit();
    }

    /**
     * 将obj对象序列化为json String
     */
    private String obj2string(Object object) {
        // A serialization error is printed and yields null, which putString treats as removing the
        // key.
        String str = null;
        try {
            str = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将json String反序列化为对象
     */
    private <T> T string2obj(String str, Class<T> clazz) {
        // Malformed JSON or a type mismatch is caught and yields null, so callers fall back to
        // their default.
        T t = null;
        try {
            t = new Gson().fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }


	/**
	 * The logged-in member's id, null without a user, so each user's related data has keys of
	 * its own.
	 */
	private String getUserKey() {
		RUserInfoBean userInfoBean = getUserInfoBean();
		if (userInfoBean != null) {
			// Expects every stored bean to have a non-null result and info.
			return userInfoBean.getResult().getInfo().getMember_id();
		} else {
			return null;
		}
	}

	/**
	 * With member id "42" and class X this gives "42-X"; without a user it is null.
	 */
	private String getUserRelatedKey(Class<?> clazz) {
        String k1 = getUserKey();
        if (k1 != null) {
            String k2 = getKey(clazz);
            if (k2 != null) {
                return combineKeys(k1, k2);
            }
        }
        return null;
    }

    private String getKey(Class<?> clazz) {
	    String c = null;
        if (clazz != null) {
            c = clazz.getSimpleName();
        }
        return c;
    }

	/**
	 * Joins with a hyphen and no escaping, so "a-b" with "c" and "a" with "b-c" both give "a-b-c".
	 */
	private String combineKeys(String key1, String key2) {
		StringBuilder sb = new StringBuilder();
		sb.append(key1);
		sb.append("-");
		sb.append(key2);
		return sb.toString();
	}
}
