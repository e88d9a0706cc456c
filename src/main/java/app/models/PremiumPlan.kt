package app.models

/** One page of the premium screen's plan pager: a name, its price and, if any, a struck-through earlier price. */
data class PremiumPlan(val heading: String, val subheading: String, val beforePrice: String?)
