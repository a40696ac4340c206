/* Stand-in for Skeleton's SkeletonScreen (com.ethanhua:skeleton, not served here): a placeholder shown while a page loads. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
