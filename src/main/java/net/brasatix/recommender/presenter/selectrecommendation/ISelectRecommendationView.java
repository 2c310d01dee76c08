/*
 * View contract for the selection screen, through which a presenter reads back the recommendations
 * currently marked as selected.
 */
package net.brasatix.recommender.presenter.selectrecommendation;

import java.util.List;

import net.brasatix.recommender.model.Recommendation;
import net.brasatix.recommender.presenter.IView;

public interface ISelectRecommendationView extends IView {
    List<Recommendation> getSelected();
}
