/*
 * Singleton that stores a LoginInfo and a UserInfoNew as Gson JSON in its own SharedPreferences
 * file, each under its class's simple name, with generic get, put and remove helpers that build
 * keys from an optional caller key and the class name. Both beans are cached in memory: the
 * getters load from disk on first use, and the setters write or remove the entry. setLoginInfo
 * also sets the application's isLand flag. The user-related helpers act only while a LoginInfo is
 * stored, and their user part is the same for every login. All disk access goes through the
 * synchronized basic* methods.
 */
package com.jalnolio.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.bean.UserInfoNew;

public class SharedInfo {

	/**
	 * This file is separate from OldSharedInfo's, so the two stores never see each other's
	 * entries.
	 */
	private static final String SHARED_PREFERENCES_TAG = "LOC_DB_TIANTIAN_ZHIBOU";
	private final SharedPreferences sharedPreferences;

	private static SharedInfo sSharedInfo;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static SharedInfo getInstance() {
		if (sSharedInfo == null) {
			sSharedInfo = new SharedInfo();
		}

		return sSharedInfo;
	}

	private SharedInfo() {
		// MyApplication.getInstance() must already return the application.
		sharedPreferences = MyApplication.getInstance().getSharedPreferences(SHARED_PREFERENCES_TAG, Context.MODE_PRIVATE);
	}

	private LoginInfo loginInfo;
	private UserInfoNew mUserInfoNew;

	/**
	 * While nothing is stored, load leaves the field null, so each call reads the preferences
	 * again.
	 */
	public LoginInfo getLoginInfo() {
		if (loginInfo == null) {
			load();
		}
		return loginInfo;
	}


	/**
	 * Null clears isLand and writes null under "LoginInfo", which makes later reads return null.
	 */
	public void setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
		if (loginInfo != null) {
			MyApplication.getInstance().isLand = true;
			put(loginInfo);
		} else {
			MyApplication.getInstance().isLand = false;
			remove(LoginInfo.class);
		}
	}


	/**
	 * Unlike setLoginInfo, this leaves isLand unchanged; the entry key is "UserInfoNew".
	 */
	public void setUserInfoBean(UserInfoNew mUserInfoNew) {
		this.mUserInfoNew = mUserInfoNew;
		if (mUserInfoNew != null) {
			put(mUserInfoNew);
		} else {
			remove(UserInfoNew.class);
		}
	}


	public UserInfoNew getUserInfo() {
		if (mUserInfoNew == null) {
			load1();
		}
		return mUserInfoNew;
	}

	/**
	 * Loads from disk when the cache is empty. A loginInfo with null content throws NullPointerException.
	 */
	public String gettToken() {
		return getLoginInfo() != null ? loginInfo.getContent().getAccess_token() : null;
	}

	public void load() {
		// Goes through setLoginInfo, so loading also sets isLand to true and writes the same JSON
		// back.
		LoginInfo loginInfo = get(LoginInfo.class, null);
		if (loginInfo != null) {
			setLoginInfo(loginInfo);
		}
	}

	public void load1() {
		// Goes through setUserInfoBean, which writes the same JSON back under "UserInfoNew".
		UserInfoNew mUserInfoNew = get(UserInfoNew.class, null);
		if (mUserInfoNew != null) {
			setUserInfoBean(mUserInfoNew);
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
        // For key "home" and LoginInfo the stored key is "home-LoginInfo"; a missing or unparsable
        // entry gives tDefault.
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

    public <T> T getUserRelated(String key, Class<T> clazz, T tDefault) {
        // While no LoginInfo is stored, the user-related key is null and tDefault is returned.
        T rs = null;
        if (key != null) {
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

    public <T> T get(Class<T> clazz, T tDefault) {
        T rs = null;
        // Only the simple name is used, so same-named classes in different packages share one
        // entry.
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
     * subclass's name.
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
     * Does nothing while no LoginInfo is stored.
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
     * Gson turns null into "null", which reads back as null, so the entry behaves as removed.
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
        // A missing key gives a null string, which Gson turns into null.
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
     * commit writes to disk synchronously before returning.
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
        // On a serialization error null is returned and putString with null removes the key, so
        // the earlier entry is lost.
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
        // Parse errors are caught and give null, so callers fall back to their default.
        T t = null;
        try {
            t = new Gson().fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

	/**
	 * Any stored login gives the same user part rather than a per-user id, so user-related entries
	 * are shared across logins; with no login it is null. It may read from disk through
	 * getLoginInfo.
	 */
	private String getUserKey() {
		LoginInfo loginInfo = getLoginInfo();
		if (loginInfo != null) {
			return "";
		} else {
			return null;
		}
	}

	/**
	 * Null when no login is stored, which makes every user-related method a no-op or a default
	 * read.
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
	 * Joins with a hyphen and no escaping, so different key pairs can produce the same combined
	 * key.
	 */
	private String combineKeys(String key1, String key2) {
		StringBuilder sb = new StringBuilder();
		sb.append(key1);
		sb.append("-");
		sb.append(key2);
		return sb.toString();
	}

}
