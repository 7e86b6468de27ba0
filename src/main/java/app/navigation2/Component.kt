package app.navigation2

/** What [FlowLauncher.build] makes in component mode: the provided interfaces and how to create them. */
class Component(
    val name: String?,
    val providedInterfaces: Set<*>,
    val dependencies: Set<*>,
    val instantiation: Int,
    val type: Int,
    val factory: ComponentFactory,
    val publishedEvents: Set<*>,
)
