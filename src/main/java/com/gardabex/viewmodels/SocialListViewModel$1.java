package com.gardabex.viewmodels;

import android.arch.lifecycle.MediatorLiveData;

import b.c.a.a_2;
import b.c.b.f;
import b.c.b.h;

import b.e.c_2;
import b.e_2;

import com.gardabex.data.model.Social;

import java.util.List;

/**
 * Callback that forwards each emitted list into the MediatorLiveData given to the constructor.
 */
final class SocialListViewModel$1 extends f implements a_2 {

    SocialListViewModel$1(MediatorLiveData data) {
        super(1, data);
    }

    @Override
    public Object a(Object value) {
        this.publish((List) value);
        return e_2.a;
    }

    /**
     * setValue must run on the main thread, where LiveData delivers observer calls.
     */
    public final void publish(List<Social> list) {
        ((MediatorLiveData) this.a).setValue(list);
    }

    @Override
    public final c_2 a() {
        return h.a((Class) (MediatorLiveData.class));
    }

    @Override
    public final String b() {
        // Name and JVM descriptor of the forwarded method; keep them in step with publish().
        return "setValue";
    }

    @Override
    public final String c() {
        return "setValue(Ljava/lang/Object;)V";
    }
}
