package com.tsengvn.pcs.refactoring

import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.lang.reflect.Proxy

/**
 * A ManagerRepository whose calls answer with the flow given for their name, or with an empty flow.
 */
fun fakeManagerRepository(vararg answers: Pair<String, Flow<*>>): ManagerRepository {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(
        ManagerRepository::class.java.classLoader, arrayOf(ManagerRepository::class.java)
    ) { _, method, _ -> byName[method.name] ?: emptyFlow<Any>() } as ManagerRepository
}
