package jf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections.EmptyList: INSTANCE is Kotlin's shared empty list.
 */
public final class EmptyList {

    public static final List INSTANCE = CollectionsKt.emptyList();
}
