package tai.mengzhu.circle.util;

/**
 * Posted on EventBus when a plan's images were saved.
 */
public class PlanRefreshEvent {
}
