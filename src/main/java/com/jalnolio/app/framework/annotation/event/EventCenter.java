/*
 * Keeps a per-subscriber message queue in a lazily created singleton. inputEvent appends a message
 * to every subscribed IHandleMsg whose class is the given type or a subtype, and onHandleMsg later
 * delivers and removes one subscriber's queued messages. Only subscribers registered with checkIn
 * receive anything, and checkOut drops the queue. Instance methods synchronize on the singleton.
 */
package com.jalnolio.app.framework.annotation.event;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * 事件中心。
 */
public final class EventCenter {
    private final Map<IHandleMsg, LinkedList<Object>> msgMap = new HashMap<IHandleMsg, LinkedList<Object>>();
    private static EventCenter sInstance;
    private EventCenter(){
    }

    public static synchronized EventCenter getInstance() {
        if (sInstance == null)
            sInstance = new EventCenter();
        return sInstance;
    }
    /**
     * 取消订阅
     * @param msg
     */
    public synchronized void checkOut(IHandleMsg msg){
        msgMap.remove(msg);
    }

    /**
     * 订阅，订阅后会收入消息队列
     * @param msg
     */
    public synchronized void checkIn(IHandleMsg msg){
        // Subscribing again replaces the queue and discards any pending messages.
        msgMap.put(msg,new LinkedList<>());
    }

    /**
     * 输入事件 会按照t的类型在事件池中加入数据对象
     * @param t
     * @param msg
     */
    public synchronized void inputEvent(Class<? extends IHandleMsg> t,Object msg){
        if (t==null){
            return;
        }
        // 按照继承关系来做：订阅者的类型可能是t的子类
        Set<IHandleMsg> keys = msgMap.keySet();
        for (IHandleMsg key:keys){
            // So t = IHandleMsg.class reaches every subscriber.
            if (key!=null&& t.isAssignableFrom(key.getClass())){
                LinkedList<Object> handleObject = msgMap.get(key);
                if (handleObject!=null){
                    handleObject.add(msg);
                }
            }
        }
    }

    /**
     * 订阅者自主消费消息队列
     * @param msg
     */
    public synchronized void onHandleMsg(IHandleMsg msg){
        LinkedList<Object> handleObject = msgMap.get(msg);
        if (handleObject ==null){
            return;
        }
        // Snapshot first: a handler that posts to itself re-enters this lock, and clearing only
        // the delivered prefix keeps such posts, e.g. 2 pending plus 1 posted during handling
        // leaves 1 queued.
        LinkedList<Object> pending = new LinkedList<>(handleObject);
        for (Object msgItem:pending){
            msg.handleMsg(msgItem);
        }
        handleObject.subList(0, pending.size()).clear();
    }




    /**
     * 消息处理接口。所有订阅者都要实现此接口，实现消息处理
     */
    public static interface IHandleMsg{
        void handleMsg(Object msg);
    }



}
