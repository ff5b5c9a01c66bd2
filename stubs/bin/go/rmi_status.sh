#!/bin/sh
# Stand-in for the server's status script, whose server is not here: it writes to standard
# error one line for each service named in $RMI_SERVICES (blank-separated), and nothing else.
for sService in $RMI_SERVICES
do
  echo "$sService" >&2
done
