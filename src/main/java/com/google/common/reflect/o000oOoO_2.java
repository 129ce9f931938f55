/*
 * Gathers the raw classes of visited types into the builder given at construction: classes as they
 * are, parameterized types by raw type, and generic arrays as the array class of their component's
 * raw type, while type variables and wildcards pass their bounds to the inherited OooO0OO.
 */
package com.google.common.reflect;

import shared.TypeWalker;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class o000oOoO_2 extends TypeWalker {
    public final ImmutableSet.Builder OooO0o;

    public o000oOoO_2(ImmutableSet.Builder builder) {
        super(2);
        this.OooO0o = builder;
    }

    @Override
    public final void OooO0Oo(Class cls) {
        this.OooO0o.add(cls);
    }

    @Override
    public final void OooO0o0(GenericArrayType genericArrayType) {
        Class rawType = TypeToken.of(genericArrayType.getGenericComponentType()).getRawType();
        Joiner joiner = o0000OO0.OooO00o;
        // A zero-length array of the raw component is built only to get its class, so a component
        // List<String> adds List[].class.
        o000oOoO_2.this.OooO0o.add(Array.newInstance(rawType, 0).getClass());
    }

    @Override
    public final void OooO0o(ParameterizedType parameterizedTypeVar) {
        o000oOoO_2.this.OooO0o.add((Class) parameterizedTypeVar.getRawType());
    }

    @Override
    public final void OooO0oO(TypeVariable typeVar) {
        OooO0OO(typeVar.getBounds());
    }

    @Override
    public final void OooO0oo(WildcardType wildcardType) {
        OooO0OO(wildcardType.getUpperBounds());
    }
}
