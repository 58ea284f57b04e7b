package app.webstate;

import android.os.Handler;

import com.just.agentweb.AgentWeb;

/**
 * The AgentWeb shared across screens, with the handler and task of its pending tick; MainActivity
 * destroys and clears it when it is destroyed.
 */
public final class AgentWebState {
    public volatile AgentWeb agentWeb;
    public Handler handler;
    public Runnable tickTask;
}
