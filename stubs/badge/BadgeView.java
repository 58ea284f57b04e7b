// Stand-in for the badge interface of QBadgeView (q.rorbin:badgeview, not served), under the name
// the app's code imports: a badge shown on a view.
package badge;

public interface BadgeView {
}
