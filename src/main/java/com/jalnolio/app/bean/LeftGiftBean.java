/*
 * Holds one gift entry as public mutable fields, with a generic T slot for its picture; only id
 * and select start with set values, 0 and the string 0.
 */
package com.jalnolio.app.bean;

import java.io.Serializable;

/**
 * Serializes only if the runtime value in mDrawable is itself serializable or null; otherwise
 * writing throws NotSerializableException.
 */
public class LeftGiftBean<T> implements Serializable {

    public int id=0;

    public String select="0";

    public int status;
    public String msg;

    public String musicPath;//音乐路径

    public String musicName;//音乐名

    public String nickname;//昵称

    public String avatar;//头像



    public String sort;
    public String giftname;
    public String types;
    public String picturepath;
    public long createtime;
    public String picturename;
    public int price;
    public long updateTime;


    // 自定义的属性
    public T mDrawable;//每个礼物的图片
    public int salesVolume; //礼物数量
    public String count;
}
