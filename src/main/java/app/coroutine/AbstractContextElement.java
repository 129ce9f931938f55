/*
 * A single coroutine-context element identified by the key given to its constructor. Folding
 * applies the operation once, to the initial value and this element, while lookup and key removal
 * are handed to the OooO0o_2 helpers.
 */
package app.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.slf4j.helpers.OooO0o_2;

import app.function.SetterDescriptorBase;

public abstract class AbstractContextElement implements Element2 {
    @NotNull
    private final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // app.coroutine.CoroutineContext
    public <R> R fold(R initial, @NotNull SetterDescriptorBase operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return (R) operation.invoke(initial, this);
    }

    @Override // app.coroutine.CoroutineContext
    public Element2 get(Key key) {
        return OooO0o_2.OooO0o(this, key);
    }

    @Override // app.coroutine.Element2
    @NotNull
    public Key getKey() {
        return this.key;
    }

    @Override // app.coroutine.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return OooO0o_2.OooOO0(this, key);
    }

    @Override // app.coroutine.CoroutineContext
    @NotNull
    public CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // Adding the Kotlin empty context, compared by identity, returns this element itself; any
        // other context is folded onto this element with ContextFolds.PLUS, using this element as
        // the starting accumulator.
        return (Object) coroutineContext == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, ContextFolds.PLUS);
    }
}
