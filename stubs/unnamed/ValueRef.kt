package unnamed

// Stands in for kotlin.jvm.internal.Ref.ObjectRef.
class ValueRef {
    var value: Any? = null
}
