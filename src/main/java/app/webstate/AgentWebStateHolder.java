/*
 * One AgentWebState, created once at class load, shared through a static field.
 */
package app.webstate;

public abstract class AgentWebStateHolder {
    public static final AgentWebState state = new AgentWebState();
}
