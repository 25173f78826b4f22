/*
 * Plays the part of a bound Kotlin reference to setValue on one MediatorLiveData. The constructor
 * stores that LiveData as the reference's receiver, with arity 1. invoke casts its argument to a
 * List and hands it to publish, which sets the list on the receiver. getOwner, getName and
 * getSignature describe the referenced method to Kotlin reflection.
 */
package com.gardabex.viewmodels;

import android.arch.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.gardabex.data.model.Social;

import java.util.List;

/**
 * Callback that forwards each emitted list into the MediatorLiveData given to the constructor.
 */
final class SocialsPublisher extends FunctionReference implements Function1 {

    SocialsPublisher(MediatorLiveData data) {
        super(1, data);
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a List fails this cast with ClassCastException.
        this.publish((List) value);
        // Returns Unit, so the call fits a Kotlin function type that returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * setValue must run on the main thread, where LiveData delivers observer calls.
     */
    public final void publish(List<Social> list) {
        ((MediatorLiveData) this.receiver).setValue(list);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MediatorLiveData.class);
    }

    @Override
    public final String getName() {
        // Name and JVM descriptor of the forwarded method; keep them in step with publish().
        return "setValue";
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }
}
