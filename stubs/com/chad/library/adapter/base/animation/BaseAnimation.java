// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no
// registry serves. Holds only what the app uses: the type of a custom row entrance animation
// (the app passes none: openLoadAnimation(null)).
package com.chad.library.adapter.base.animation;

/**
 * Empty here; the library's interface declares getAnimators(View).
 */
public interface BaseAnimation {
}
