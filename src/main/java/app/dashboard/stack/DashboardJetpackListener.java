package app.dashboard.stack;

/** Listener a dashboard card view accepts; the view routes its clicks itself and keeps none. */
public interface DashboardJetpackListener {
}
