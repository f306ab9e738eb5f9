/*
 * Holds one integer resource identifier constant, named for a view-tree view-model store owner.
 */
package androidx.lifecycle.w;

public final class a_2 {
    public static final int view_tree_view_model_store_owner = 2131165383;
}
