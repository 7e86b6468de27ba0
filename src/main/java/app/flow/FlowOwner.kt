package app.flow

/** A plain token: the request tag of the club-lead call's errors (ListenerAction.submitLead) and EventRouter kind 9's target. */
class FlowOwner
