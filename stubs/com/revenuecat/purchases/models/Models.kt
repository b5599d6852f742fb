// Stand-in for RevenueCat (com.revenuecat.purchases.models): store product, price, subscription options, transaction.
package com.revenuecat.purchases.models

class Period(val iso8601: String)

class PricingPhase(val billingPeriod: Period, val price: Price)

class SubscriptionOption(val pricingPhases: List<PricingPhase>) {
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
}

class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val freeTrial: SubscriptionOption? get() = options.firstOrNull { it.freePhase != null }
}

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

interface StoreProduct {
    val id: String
    val title: String
    val price: Price
    val subscriptionOptions: SubscriptionOptions?
}

data class TestStoreProduct(
    override val id: String,
    override val title: String,
    override val price: Price,
    override val subscriptionOptions: SubscriptionOptions?,
) : StoreProduct

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
