package info.zalvevan.fbsp.view.badgeview;

/**
 * A view that shows a count badge in its top right corner. The setters return the view, so calls
 * can be chained.
 */
public interface IBadgeView extends IBadgeViewImpl {
}
