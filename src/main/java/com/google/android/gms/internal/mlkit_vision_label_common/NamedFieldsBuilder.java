/*
 * Builds a text form such as name{key=value, ...}. It keeps entries in a singly linked list that
 * starts at a sentinel head node. Each add call appends a node at the tail and returns the
 * builder, so calls can be chained. toString walks the list in insertion order.
 */
package com.google.android.gms.internal.mlkit_vision_label_common;

import java.util.Arrays;

import javax.annotation.CheckForNull;

import app.nodes.AbstractNode;
import app.nodes.DefaultNode;
import app.nodes.Node;

public final class NamedFieldsBuilder {
    private final String name;
    private final Node head;
    private Node tail;

    /**
     * A null name raises a NullPointerException through throw null, so the object is never built.
     */
    public NamedFieldsBuilder(String str, AbstractNode marker) {
        // The head node holds no entry, so appending never needs an empty-list case. toString
        // starts from head.next.
        this.head = new Node();
        this.tail = this.head;
        if (str == null) {
            throw null;
        } else {
            this.name = str;
        }
    }

    /**
     * The float is stored as its String form under the fixed key "confidence".
     */
    public final NamedFieldsBuilder addConfidence(String str, float value) {
        String valueOfFloat = String.valueOf(value);
        addHolder("confidence", valueOfFloat);

        return this;
    }

    public final NamedFieldsBuilder addIndex(String str, int value) {
        String valueOfInt = String.valueOf(value);
        addHolder("index", valueOfInt);

        return this;
    }

    private final NamedFieldsBuilder addHolder(String key, Object value) {
        Node node = new DefaultNode();
        // The new node is linked after the current tail before tail moves, which keeps entries in
        // the order they were added.
        tail.next = node;
        this.tail = node;
        node.value = value;
        node.name = key;

        return this;
    }

    public final NamedFieldsBuilder addValue(String str, @CheckForNull Object object) {
        Node node = new Node();
        tail.next = node;
        this.tail = node;
        node.value = object;
        node.name = str;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder str =
                (new StringBuilder(32)).append(this.name).append('{');
        // The separator is empty before the first entry and becomes ", " after it, so no leading
        // comma is written.
        String separator = "";

        Node node;
        for (node = this.head.next; node != null; node = node.next) {
            Object value = node.value;
            str.append(separator);

            String key = node.name;
            // A node with a null key writes only its value, with no "key=" before it.
            if (key != null) {
                str.append(key);
                str.append('=');
            }

            if (value != null && value.getClass().isArray()) {
                // Wrapping the array lets deepToString handle any component type; drop the outer brackets.
                String arrayText = Arrays.deepToString((new Object[]{value}));
                // For int[]{1, 2}, deepToString gives "[[1, 2]]", and trimming one character from
                // each end leaves "[1, 2]".
                str.append(arrayText, 1, arrayText.length() - 1);
            } else {
                // A null value is written as the text "null".
                str.append(value);
            }

            separator = ", ";
        }

        str.append('}');

        return str.toString();
    }
}
