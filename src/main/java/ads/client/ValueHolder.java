/*
 * Holds two untyped values whose meaning is set by the constructor that was used, which also
 * records a kind tag; the callbacks later cast those values back to the types that kind implies.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import ads.core.AdLog;
import internal.AdapterState;
import internal.ConfigState;
import internal.MessageHandler;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ValueHolder implements MessageHandler, callback.AdCallback {
    public final Object text;
    public final Object target;
    /**
     * 0 holds an adapter and its description, 1 a map and a counter, 2 a context and a string, 3
     * adapter and config state, 4 a custom event adapter and a listener.
     */
    public final int kind;

    public ValueHolder(){
        this.kind = 1;
        this.text = new ConcurrentHashMap();
        this.target = new AtomicInteger(0);
    }

    public ValueHolder(RemoteAdapter adapter){
        this.kind = 0;
        this.target = adapter;
        String adapterVersionName;
        try{
            adapterVersionName = adapter.getDescription();
        }catch(RemoteException error){
            AdLog.error("", error);
            adapterVersionName = null;
        }
        this.text = adapterVersionName;
    }

    public ValueHolder(Context context, String fact){
        this.kind = 2;
        this.target = context;
        this.text = fact;
    }

    public ValueHolder(AdapterState adapter, ConfigState adConfiguration){
        this.kind = 3;
        this.target = adapter;
        this.text = adConfiguration;
    }

    public ValueHolder(CustomEventAdapter customEventAdapter, events.EventCallback customEventListener){
        this.kind = 4;
        this.text = customEventAdapter;
        this.target = customEventListener;
    }

    /**
     * Builds a kind-3 holder with fresh states, each constructed with 0.
     */
    public static ValueHolder create(){
        return new ValueHolder(new AdapterState(0), new ConfigState(0));
    }

    @Override
    public final String toString(){
        // Only kind 0 stores a String in text, so other kinds fall back to Object's form.
        switch(this.kind){
            case 0 :
                return (String) this.text;
            default :
                return super.toString();
        }
    }

    @Override
    public final boolean onMessage(String msg){
        // The casts hold only for holders built with the Context constructor; other kinds throw
        // ClassCastException.
        Context ctx = (Context) this.target;
        util.AdUtils.dispatchMessage(ctx, (String) this.text, msg);
        // Reports the message as handled whatever the dispatch does.
        return true;
    }
}
