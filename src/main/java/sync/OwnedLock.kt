package sync

import kotlinx.coroutines.sync.Mutex

/** A lock held by an owner; unlock(owner) fails for any other owner. */
class OwnedLock : Mutex by Mutex()
