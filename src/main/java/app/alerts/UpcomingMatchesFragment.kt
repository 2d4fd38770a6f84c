package app.alerts

/** The upcoming matches page. */
class UpcomingMatchesFragment : MatchListFragment("upcoming_matches")
