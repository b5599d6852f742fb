package app.analytics

/** Something the Braze tracker stores on the user: a custom attribute or a contact field. */
interface Attributable
