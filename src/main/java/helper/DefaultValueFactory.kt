/*
 * Builds a new DefaultLazyHolder per call; throws IllegalStateException while App.instance is
 * null.
 */
package helper

import app.plant.identification.App

object DefaultValueFactory : () -> DefaultLazyHolder {

    override fun invoke(): DefaultLazyHolder {
        // 需要Application已创建
        checkNotNull(App.instance)
        return DefaultLazyHolder()
    }
}
