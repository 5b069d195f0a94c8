package app.mathext

/** This coordinate kept within 0..[edge] (a view's width or height). */
fun Double.clampEdge(edge: Int): Double = coerceIn(0.0, edge.toDouble())
