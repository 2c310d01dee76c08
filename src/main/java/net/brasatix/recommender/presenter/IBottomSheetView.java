/*
 * Asks a screen to show its source or category bottom sheet.
 */
package net.brasatix.recommender.presenter;

public interface IBottomSheetView {
    void showSourceBottomSheet();
    void showCategoryBottomSheet();
}
